// Stand-in for simple-fb's Feed (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.entities;

import android.os.Bundle;

/** A story to post on the user's wall. */
public class Feed {

    private final Bundle bundle;

    private Feed(Builder builder) {
        bundle = builder.bundle;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder setMessage(String message) {
            bundle.putString("message", message);
            return this;
        }

        public Builder setName(String name) {
            bundle.putString("name", name);
            return this;
        }

        public Builder setCaption(String caption) {
            bundle.putString("caption", caption);
            return this;
        }

        public Builder setDescription(String description) {
            bundle.putString("description", description);
            return this;
        }

        public Builder setPicture(String picture) {
            bundle.putString("picture", picture);
            return this;
        }

        public Builder setLink(String link) {
            bundle.putString("link", link);
            return this;
        }

        public Feed build() {
            return new Feed(this);
        }
    }
}
