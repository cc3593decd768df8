/*
 * Binds in-app notification entries to list rows, adds an experience-rating strip for transaction
 * notifications, and sends row taps to a screen chosen by notification type. Binding reads each
 * Content's notification fields and sets up the row, delete and emoji listeners. Emoji taps either
 * fetch the rating questions from the server through submitRating or use the notification's own
 * question. Both paths then call NotificationActivity.showAboutUs, but only when the adapter's
 * context is that activity. The NPS answers, question text and question ids live in adapter fields
 * set by the latest successful rating response, so every row shares them. Row taps go through
 * handleNotificationClick into openNotificationTarget, which logs an analytics event before
 * choosing the activity.
 */
package app.banner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsActivity;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandScreen;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.home.model.request.Content;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsHomeActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;
import com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.ExperienceRatingModel;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import image.ImageLoader;
import logging.Logger2;
import app.util.Constants;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.ImageExtensions;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter class for RecyclerView on Notification screen
 */
public class NotificationAdapter2 extends RecyclerView.Adapter<NotificationAdapter2.NotificationViewHolder> {

    /**
     * Used for resources, preferences and network checks. It is also cast to NotificationActivity
     * to show rating dialogs and remove rows; those hand-offs happen only when it is that
     * activity.
     */
    private Context context;
    /**
     * Retrofit service created once per adapter and used only by submitRating for the rating
     * question request.
     */
    private APIInterface apiService;
    /**
     * NPS answers from the last successful rating response. The list is empty until then, so link
     * taps made before any response pass an empty list.
     */
    private List<Answer> answers = new ArrayList<>();
    /**
     * NPS question text from the last response, with {brand} replaced by the notification's brand
     * name; it is an empty string until set.
     */
    private String question = "";
    /**
     * questionId holds the question matched to the chosen satisfaction level in the latest
     * response, and npsQuestionId holds the NPS one. Both stay null until a response sets them,
     * and all rows share them.
     */
    private Integer questionId, npsQuestionId;
    /**
     * Backing list for the rows; adapter positions index straight into it.
     */
    private ArrayList<Content> contents;

    /**
     * The cast means the caller must pass an ArrayList. The adapter keeps that same list rather
     * than a copy, so later changes by the caller show up on the next count and bind.
     */
    public NotificationAdapter2(Context context, List<Content> contents) {
        this.context = context;
        this.contents = (ArrayList<Content>) contents;
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_view, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        // Holders are recycled, and a rating tap disables the buttons on its holder, so every bind
        // turns them back on before anything else.
        setEmojiButtonsEnabled(holder, true);
        // Guards against a position past the end of the list; such a row keeps whatever it showed
        // before.
        if (position < contents.size()) {

            // Entries without notification content bind nothing, so the holder keeps its earlier
            // values.
            if (null != contents.get(position).getNotificationContent()) {
                String content = contents.get(position).getNotificationContent().getContent();
                // A missing id becomes 0. For "Our Brands", openNotificationTarget treats 0 as the
                // full brand list rather than one brand's details.
                final int id = contents.get(position).getNotificationContent().getId() != null ? contents.get(position).getNotificationContent().getId() : 0;
                final Content data = contents.get(position);
                Content.NotificationContent notificationContent = contents.get(position).getNotificationContent();
                final String type = contents.get(position).getNotificationContent().getType();
                String countryName = contents.get(position).getNotificationContent().getCountryName() != null ? contents.get(position).getNotificationContent().getCountryName() : "";
                // The campaign id arrives as a string. A null id becomes "0" before parsing, and
                // the resulting int goes into the click analytics.
                final int camp = Integer.parseInt(notificationContent.getCampaignId() != null ? notificationContent.getCampaignId() : "0");
                final String source = contents.get(position).getActivityType();
                String title = contents.get(position).getNotificationContent().getTitle() != null ? contents.get(position).getNotificationContent().getTitle() : "";

                String filePath = contents.get(position).getNotificationContent().getImagePath() != null ?
                        contents.get(position).getNotificationContent().getImagePath() : "";
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1);

                // Title, body and image are refreshed only when the body text is present.
                if (content != null) {
                    holder.titleText.setText(title);
                    holder.contentText.setText(content);
                    // The image is shown only for a non-empty path whose extension is in the image
                    // extension set. Otherwise it is hidden, so a recycled row does not keep
                    // another notification's picture.
                    if (!filePath.isEmpty() && ImageExtensions.IMAGE_EXTENSIONS.contains(extension)) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(filePath, holder.imageView);
                    } else {
                        holder.imageView.setVisibility(View.GONE);
                    }
                }
                // The rating strip appears only when the activity type matches one of the two
                // string resources or one of the listed point-of-sale sources, ignoring case; any
                // other source hides it.
                if (source.equalsIgnoreCase(context.getString(R.string.notification_to_customer)) || source.equalsIgnoreCase(context.getString(R.string.fandb_transaction_notification_to_customer))
                        || source.equalsIgnoreCase("POS Apparel GCC Stores with CA Barcode") ||
                        source.equalsIgnoreCase("POS Apparel GCC Stores with PWA Barcode/Mobile number") ||
                        source.equalsIgnoreCase("POS Apparel India Stores with CA Barcode") ||
                        source.equalsIgnoreCase("POS Apparel India Stores with PWA Barcode/Mobile number") ||
                        source.equalsIgnoreCase("POS F&B GCC Points based with CA Barcode") ||
                        source.equalsIgnoreCase("POS F&B GCC Points based with PWA Barcode/Mobile number")) {
                    holder.emojiLayout.setVisibility(View.VISIBLE);
                    // The item uses top-only rounded corners when the strip sits beneath it, and
                    // fully rounded corners otherwise.
                    holder.itemLayout.setBackground(ContextCompat.getDrawable(ReciprociApp.getAppContext(), R.drawable.rounded_corner_grey_top));
                    // An expRating of "done", in any case, means feedback was already given, so
                    // the thank-you text replaces the prompt.
                    if (!TextUtils.isEmpty(contents.get(position).getExpRating()) && contents.get(position).getExpRating().equalsIgnoreCase("done")) {
                        holder.experienceText.setText(context.getResources().getString(R.string.thank_you_for_sharing_your_experience));
                    } else {
                        holder.experienceText.setText(context.getResources().getString(R.string.activity_notification_experience));
                    }
                } else {
                    holder.emojiLayout.setVisibility(View.GONE);
                    holder.itemLayout.setBackground(ContextCompat.getDrawable(ReciprociApp.getAppContext(), R.drawable.rounded_corner_grey));
                }

                // Copied to a final local so the lambda can capture it.
                final String country = countryName;
                // The listener captures the bind-time position, type, campaign id, content id,
                // source and country. openNotificationTarget later reads contents at that captured
                // position.
                holder.itemLayout.setOnClickListener(view -> handleNotificationClick(this, type, position, camp,
                        id, source, country, view));

                // Deletion uses the Content's own id, not the notification content id used for
                // navigation.
                final int notificationId = contents.get(position).getId();
                holder.deleteButton.setOnClickListener(view -> deleteNotification(notificationId, view));

                // Resets the emoji views to their unrated look before the state checks, because a
                // recycled holder may still show a rated row's layout.
                holder.happyEmojiButton.setVisibility(View.VISIBLE);
                holder.sadEmojiButton.setVisibility(View.VISIBLE);
                holder.unhappyEmojiButton.setImageDrawable(holder.defaultUnhappyDrawable);
                // For a completed rating, only the middle button stays visible and shows the
                // chosen rating's face. Its listener is removed so the rating cannot be sent
                // again.
                if (data.getExpRating() != null && data.getExpRating().equalsIgnoreCase("done")) {
                    holder.unhappyEmojiButton.setOnClickListener(null);
                    switch (data.getRatingExperience()) {
                        case "Good":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            // "Good" gets ic_emoji_unhappy, "Moderate" keeps the layout's default
                            // drawable restored above, and "Bad" gets ic_emoji_sad.
                            holder.unhappyEmojiButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoji_unhappy));
                            break;
                        case "Moderate":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            break;
                        case "Bad":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            holder.unhappyEmojiButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoji_sad));
                            break;
                    }
                } else if (data.getExpRating() != null && data.getExpRating().equalsIgnoreCase("Partial")) {
                    // linkTo chooses the follow-up. "screen1" requests the question set again
                    // through submitRating; any other value opens the dialog from the
                    // notification's own question data.
                    final String linkToAPI = data.getLinkTo();

                    switch (data.getRatingExperience()) {
                        case "Good":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            holder.unhappyEmojiButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoji_unhappy));
                            if (linkToAPI.equalsIgnoreCase("screen1")) {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onGoodRatingWithComment(holder, data, linkToAPI, view));
                            } else {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onGoodLinkTapped(data, holder, linkToAPI, view));
                            }
                            break;

                        case "Moderate":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            if (linkToAPI.equalsIgnoreCase("screen1")) {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onModerateRatingWithComment(holder, data, linkToAPI, view));
                            } else {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onModerateLinkTapped(data, holder, linkToAPI, view));
                            }
                            break;

                        case "Bad":
                            holder.happyEmojiButton.setVisibility(View.GONE);
                            holder.sadEmojiButton.setVisibility(View.GONE);
                            holder.unhappyEmojiButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoji_sad));
                            if (linkToAPI.equalsIgnoreCase("screen1")) {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onBadRatingWithComment(holder, data, linkToAPI, view));
                            } else {
                                holder.unhappyEmojiButton
                                        .setOnClickListener(view -> onBadLinkTapped(data, holder, linkToAPI, view));
                            }
                            break;
                    }


                } else {
                    // For a row not yet rated, the sad button submits Bad, the middle button
                    // Moderate and the happy button Good.
                    holder.sadEmojiButton.setOnClickListener(view -> onBadRatingTapped(holder, data, view));
                    holder.unhappyEmojiButton.setOnClickListener(view -> onModerateRatingTapped(holder, data, view));
                    holder.happyEmojiButton.setOnClickListener(view -> onGoodRatingTapped(holder, data, view));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including entries without notification content, whose rows are left
        // as they were.
        return contents.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * Holds each row's views, looked up once per inflated row so binding avoids repeated
     * findViewById calls.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView contentText;
        private ImageView deleteButton;
        private RelativeLayout itemLayout;
        private RelativeLayout emojiLayout;
        private TextView experienceText;
        private ImageView imageView;

        private ImageView sadEmojiButton;
        private ImageView unhappyEmojiButton;
        private ImageView happyEmojiButton;
        /**
         * Captured when the holder is built, before any bind changes the middle button, so
         * onBindViewHolder can restore the layout's default face.
         */
        private Drawable defaultUnhappyDrawable;

        public NotificationViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.txt_vw_notification_details);
            deleteButton = view.findViewById(R.id.button_delete);
            itemLayout = view.findViewById(R.id.relLayNotificationItem);
            emojiLayout = view.findViewById(R.id.rel_emoji_layout);
            sadEmojiButton = view.findViewById(R.id.img_vw_sad);
            unhappyEmojiButton = view.findViewById(R.id.img_vw_unhappy);
            // Read right after the lookup, while the button still shows the drawable from the
            // layout.
            defaultUnhappyDrawable = unhappyEmojiButton.getDrawable();
            happyEmojiButton = view.findViewById(R.id.img_vw_happy);
            experienceText = view.findViewById(R.id.txt_vw_experience);
            titleText = view.findViewById(R.id.notification_title);
            imageView = view.findViewById(R.id.notificationImage);
        }
    }

    /**
     * Disables all three buttons so a second tap cannot send another request while this one runs.
     * It passes an empty link, unlike the screen1 path.
     */
    private void onGoodRatingTapped(NotificationViewHolder holder, Content content, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Good", "");
    }

    /**
     * Same flow as onGoodRatingTapped with the "Moderate" level.
     */
    private void onModerateRatingTapped(NotificationViewHolder holder, Content content, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Moderate", "");
    }


    /**
     * Same flow as onGoodRatingTapped with the "Bad" level.
     */
    private void onBadRatingTapped(NotificationViewHolder holder, Content content, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Bad", "");
    }

    /**
     * Opens the rating dialog directly, with no network call, using the notification's own
     * question and answers plus the adapter's NPS fields. Nothing happens unless the context is
     * NotificationActivity and the content has a question. Before any successful rating response,
     * those NPS fields are still empty or null.
     */
    private void onGoodLinkTapped(Content content, NotificationViewHolder holder, String linkToAPI, View view) {
        if (context instanceof NotificationActivity && content.getQuestion() != null) {
            setEmojiButtonsEnabled(holder, false);
            ((NotificationActivity) context).showAboutUs(answers, question,
                    String.valueOf(content.getNotificationContent().getId()),
                    content.getQuestion().getQuestionId(), npsQuestionId,
                    content.getQuestion().getQuestionField(),
                    content.getQuestion().getAnswers(), linkToAPI, content,
                    content.getQuestion().getQuestionFor());
        }
    }

    /**
     * Same hand-off as onGoodLinkTapped; the rating level itself is not passed, only the content
     * and the link.
     */
    private void onModerateLinkTapped(Content content, NotificationViewHolder holder, String linkToAPI, View view) {
        if (context instanceof NotificationActivity && content.getQuestion() != null) {
            setEmojiButtonsEnabled(holder, false);
            ((NotificationActivity) context).showAboutUs(answers, question,
                    String.valueOf(content.getNotificationContent().getId()),
                    content.getQuestion().getQuestionId(), npsQuestionId,
                    content.getQuestion().getQuestionField(),
                    content.getQuestion().getAnswers(), linkToAPI, content,
                    content.getQuestion().getQuestionFor());
        }
    }


    /**
     * Same hand-off as onGoodLinkTapped, used for a partial "Bad" rating.
     */
    private void onBadLinkTapped(Content content, NotificationViewHolder holder, String linkToAPI, View view) {
        if (context instanceof NotificationActivity && content.getQuestion() != null) {
            setEmojiButtonsEnabled(holder, false);
            ((NotificationActivity) context).showAboutUs(answers, question,
                    String.valueOf(content.getNotificationContent().getId()),
                    content.getQuestion().getQuestionId(), npsQuestionId,
                    content.getQuestion().getQuestionField(),
                    content.getQuestion().getAnswers(), linkToAPI, content,
                    content.getQuestion().getQuestionFor());
        }
    }

    /**
     * The screen1 path resubmits through submitRating with the link, so the dialog gets freshly
     * fetched questions for this rating.
     */
    private void onGoodRatingWithComment(NotificationViewHolder holder, Content content, String linkToAPI, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Good", linkToAPI);
    }

    /**
     * Moderate variant of the screen1 resubmission.
     */
    private void onModerateRatingWithComment(NotificationViewHolder holder, Content content, String linkToAPI, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Moderate", linkToAPI);

    }

    /**
     * Bad variant of the screen1 resubmission.
     */
    private void onBadRatingWithComment(NotificationViewHolder holder, Content content, String linkToAPI, View view) {
        setEmojiButtonsEnabled(holder, false);
        submitRating(content, "Bad", linkToAPI);

    }

    /**
     * All three buttons change together, including any that are hidden.
     */
    private void setEmojiButtonsEnabled(NotificationViewHolder holder, boolean enabled) {
        holder.happyEmojiButton.setEnabled(enabled);
        holder.unhappyEmojiButton.setEnabled(enabled);
        holder.sadEmojiButton.setEnabled(enabled);
    }

    /**
     * Fetches every rating question for the user's country, city, language and app version. From
     * the result it picks the NPS question and the question for this satisfaction level, then
     * opens the dialog. Without a network connection nothing is sent, and the buttons stay
     * disabled until the row is bound again.
     */
    private void submitRating(Content content, String satisfaction, String linkToAPI) {
        if (AppUtils.isNetworkConnected(context)) {
            // Country and city pass through filterArabic and the language code is upper-cased
            // before sending. Device id and auth token come from stored preferences.
            Call<ExperienceRatingModel> call =
                    apiService.getExperienceRatingQuestions(AppUtils.filterArabic(SharedPrefs.getAuthString(context, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(context, "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(context, "DEVICE_ID"), SharedPrefs.getAuthString(context, "AUTH_TOKEN"), AppUtils.getAppVersionName(context));

            // The request runs asynchronously, and the dialog opens only from the response
            // callback.
            call.enqueue(new Callback<ExperienceRatingModel>() {
                @Override
                public void onResponse(Call<ExperienceRatingModel> call, Response<ExperienceRatingModel> response) {
                    // Only a 200 response with a non-empty rating list opens the dialog; any other
                    // outcome goes to the error handler alone.
                    if (200 == response.code() && null != response.body().getExperienceRating() && !response.body().getExperienceRating().isEmpty()) {
                        List<ExperienceRatingModel.ExperienceRating> data = response.body().getExperienceRating();
                        // Empty string when the notification has no question of its own.
                        String pageFor = content.getQuestion() != null ? content.getQuestion().getQuestionFor() : "";
                        List<Answer> answerList = new ArrayList<>();
                        String ratingQuestion = "";
                        for (int i = 0; i < data.size(); i++) {
                            // The NPS entry is stored in adapter fields rather than locals, so
                            // later link taps on any row reuse it.
                            if (data.get(i).getQuestionFor().equals("TransactionFeedback_NPS")) {
                                answers = data.get(i).getAnswers();
                                question = data.get(i).getQuestion().replace("{brand}", content.getNotificationContent().getBrandName());
                                npsQuestionId = data.get(i).getQuestionId();
                            }
                            // questionFor is split on underscores and its second part is compared
                            // with the satisfaction level. "TransactionFeedback_Good" gives
                            // "Good", while the NPS entry gives "NPS", which matches no level.
                            String[] result = data.get(i).getQuestionFor().split("_");
                            // An entry matches for this brand when its brandId equals the
                            // notification's brand id as text; otherwise only entries with an
                            // empty brandId qualify. Each match overwrites the previous one, so
                            // the last matching entry in list order wins, even a generic entry
                            // that follows a brand-specific one.
                            if (String.valueOf(content.getNotificationContent().getBrandId()).equals(data.get(i).getBrandId())) {
                                if (satisfaction.equalsIgnoreCase(result[1])) {
                                    questionId = data.get(i).getQuestionId();
                                    ratingQuestion = data.get(i).getQuestion();
                                    answerList = data.get(i).getAnswers();
                                }
                            } else if (satisfaction.equalsIgnoreCase(result[1]) && TextUtils.isEmpty(data.get(i).getBrandId())) {
                                questionId = data.get(i).getQuestionId();
                                ratingQuestion = data.get(i).getQuestion();
                                answerList = data.get(i).getAnswers();
                            }
                        }
                        // The dialog receives the NPS data, the matched question with its answers,
                        // the link passed in, and the notification's own question target.
                        if (context instanceof NotificationActivity) {
                            ((NotificationActivity) context).showAboutUs(answers, question, String.valueOf(content.getNotificationContent().getId()),
                                    questionId, npsQuestionId, ratingQuestion, answerList, linkToAPI, content,
                                    pageFor);
                        }
                    }
                    // Runs for every response, including a successful one after the dialog is
                    // requested, and passes the endpoint path for reporting.
                    SessionErrorHandler.INSTANCE.handleHttpError(context, response.code(), response, "/cans/tt/rest/api/sec/v3/ExperienceRating.json");
                }

                @Override
                public void onFailure(Call<ExperienceRatingModel> call, Throwable t) {
                    // A transport failure goes to the shared network error handler and is logged
                    // with the same endpoint path. The buttons stay disabled.
                    SessionErrorHandler.INSTANCE.handleNetworkError(context, t);
                    ServiceErrorLogger.logServiceFailure(context, t, "/cans/tt/rest/api/sec/v3/ExperienceRating.json");

                }
            });
        }
    }

    /**
     * Chooses a destination from the notification type, logs the click, records the type and
     * starts the activity. Branch order matters: the type checks come first, so a "Feedback"
     * source opens its URL only when the type matched none of the earlier names.
     */
    private void openNotificationTarget(String type, int position, int camp, int id, String source, String selectedCountry, View view) {

        final Intent intent;

        // Gift cards open only when the stored flag allows, with the currency fixed to "AED". This
        // path skips the analytics event and the type record below.
        if (null != type && type.equalsIgnoreCase("GIFT CARD") && SharedPrefs.getAuthBoolean(context, "SHOW_GIFT_CARD")) {
            Bundle bundle = new Bundle();
            bundle.putString("gcCurrencyCode", "AED");
            AppHelper.startActivityWithExtras(context, "com.rp.giftcard.presentation.view.activity.GiftCardActivity", bundle, "MORE");
        } else {
            if (null != type) {
                // Wrapped so that a failure while logging the event is only written to the log,
                // and navigation still proceeds.
                try {
                    // Include the feedback URL in the analytics event when the notification has one
                    if (null != contents.get(position).getNotificationContent() &&
                            null != contents.get(position).getNotificationContent().getFeedbackUrl() &&
                            !TextUtils.isEmpty(contents.get(position).getNotificationContent().getFeedbackUrl())) {
                        FirestoreEventLogger.logBannerClick(context, "Campaign_Notification_Click_Through", "", 0, "",
                                camp, "InApp", contents.get(position).getNotificationContent().getFeedbackUrl(), "", "", "URL", "", "",
                                "External URL");
                    } else {
                        // Without a feedback URL, the event records a screen destination named by
                        // the type.
                        FirestoreEventLogger.logBannerClick(context, "Campaign_Notification_Click_Through", "", 0, "", camp, "InApp",
                                "", "", "", "screen", "", "", type);
                    }
                } catch (Exception e) {
                    Logger2.log(NotificationAdapter2.class.getSimpleName(), e.toString());
                }
                // The dine order types open the imported HomeActivity, which is a different class
                // from the fully qualified HomeActivity used by the general fallbacks. The
                // fragment name and the notification content id, sent as txnOid, select the order
                // view.
                if (type.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra(Constants.EXTRA_FRAGMENT_NAME, "DINE_ORDER_CONFIRMATION");
                    intent.putExtra("txnOid", "" + contents.get(position).getNotificationContent().getId());
                } else if (type.equalsIgnoreCase("DINE_ORDER_REFUND")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra(Constants.EXTRA_FRAGMENT_NAME, "DINE_ORDER_REFUND");
                    intent.putExtra("txnOid", "" + contents.get(position).getNotificationContent().getId());
                } else if (type.equalsIgnoreCase("DINE_ORDER_FEEDBACK")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra(Constants.EXTRA_FRAGMENT_NAME, "DINE_ORDER_FEEDBACK");
                    intent.putExtra("txnOid", "" + contents.get(position).getNotificationContent().getId());
                } else if (type.equalsIgnoreCase("Bonus Points Accrued - Customer Notification") || type.equalsIgnoreCase("Points Summary")) {
                    intent = new Intent(context, RewardsActivity.class);
                    intent.putExtra("Notification", true);
                } else if (type.equalsIgnoreCase("Coupon")) {
                    intent = new Intent(context, AmazingDeals.class);
                    intent.putExtra("Notification", true);
                    // The coupon id sent here is the notification content id.
                    intent.putExtra("COUPON_ID", contents.get(position).getNotificationContent().getId());
                } else if (type.equalsIgnoreCase("CouponType2")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra(Constants.EXTRA_FRAGMENT_NAME, Constants.FRAGMENT_COUPON_DETAIL);
                    intent.putExtra(Constants.SCREEN_HOME, Constants.TAB_INDEX_ORDERS);
                    intent.putExtra("Notification", true);
                    intent.putExtra("COUPON_ID", contents.get(position).getNotificationContent().getId());
                } else if (type.equalsIgnoreCase("Our Brands")) {
                    // An id of 0, including an id that was missing at bind time, opens the full
                    // brand list; any other id opens that brand's details.
                    if (id == 0) {
                        intent = new Intent(context, AllBrand.class);
                        intent.putExtra("Notification", true);
                    } else {
                        intent = new Intent(context, BrandDetails.class);
                        intent.putExtra("Notification", true);
                        intent.putExtra("source", "APP");
                        intent.putExtra("CONTENT_ID", id);
                    }
                } else if (type.equalsIgnoreCase("FAQ")) {
                    intent = new Intent(context, FAQsActivity.class);
                    intent.putExtra("Notification", true);
                } else if (type.equalsIgnoreCase("Customer Profile")) {
                    intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("PROFILE_SOURCE", "Push Notification");
                    intent.putExtra("PUSH_PROFILE_COMPLETE", true);
                } else if (type.equals("Incomplete Profile")) {
                    intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("PROFILE_SOURCE", "Push Notification");
                    intent.putExtra("PUSH_NOTIFICATION", true);
                    intent.putExtra("IN_APP_PUSH_NOTIFICATION", true);
                } else if (type.equalsIgnoreCase("My Transactions")) {
                    intent = new Intent(context, TransactionsActivity.class);
                    intent.putExtra("Notification", true);
                    intent.putExtra("TF_Origin", "Notification_Bell");
                } else if (type.equalsIgnoreCase("Refer_A_Brand")) {
                    intent = new Intent(context, com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
                    intent.putExtra("PUSH_NOTIFICATION_REFER", true);
                } else if (type.equalsIgnoreCase("About Club Apparel") || type.equalsIgnoreCase("About Apparel Group")) {
                    intent = new Intent(context, AboutUsActivity.class);
                    intent.putExtra("Notification", true);
                } else if (type.equalsIgnoreCase("Press Releases")) {
                    intent = new Intent(context, NewsHomeActivity.class);
                    intent.putExtra("Notification", true);
                } else if (type.equalsIgnoreCase("Customer Tier")) {
                    intent = new Intent(context, CustTierBenefitsActivityUpdate.class);
                } else if (type.equalsIgnoreCase("Others") || type.equalsIgnoreCase("")) {
                    intent = new Intent(context, com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
                } else if (source.equalsIgnoreCase("Feedback")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contents.get(position).getNotificationContent().getFeedbackUrl()));
                } else if (type.equalsIgnoreCase("FOODIE") && SharedPrefs.getAuthBoolean(context, "SHOW_FOODIE")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra(Constants.EXTRA_FRAGMENT_NAME, "dine_action");
                    intent.putExtra("Notification", true);
                } else if (type.equalsIgnoreCase("Specific Mall")) {

                    // The notification's country is compared with the stored login country,
                    // ignoring case. Only a match opens the mall's store list with the content id
                    // as MALL_ID; otherwise the home screen opens.
                    String loginCountrySelected = SharedPrefs.getAuthString(context, "COUNTRY");
                    if (loginCountrySelected.equalsIgnoreCase(selectedCountry)) {
                        intent = new Intent(context, StoreBrandsActivity.class);
                        // CLEAR_TOP closes activities above an existing StoreBrandsActivity in the
                        // task, and NEW_TASK allows the start from a non-activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("MALL_ID", id);
                        intent.putExtra("source", "FROM_DASHBOARD_BANNER");
                        intent.putExtra("FROM_BRANDS", true);
                    } else {
                        intent = new Intent(context, com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
                    }
                } else if (type.equalsIgnoreCase("Brands Screen")) {
                    intent = new Intent(context, BrandScreen.class);
                } else {
                    intent = new Intent(context, com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
                }
            } else {
                // A null type always goes to the home screen.
                intent = new Intent(context, com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
            }

            // Records the type for every non-empty type, including types that ended at the home
            // fallback.
            if (null != type && !type.equals("")) {
                AppUtils.sendNotificationType(context, type, true);
            }

            // A missing activity is caught and ignored, and the tap then does nothing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anf) {

            }
        }

    }

    /**
     * Removal is delegated to NotificationActivity; this method does not change the adapter's list
     * itself.
     */
    private void deleteNotification(int id, View view) {
        if (context instanceof NotificationActivity) {
            ((NotificationActivity) context).removeNotification(id);
        }
    }

    /**
     * Public static entry point used by the row click listener; it forwards to the given adapter's
     * private openNotificationTarget.
     */
    public static void handleNotificationClick(NotificationAdapter2 adapter, String type, int position,
                                               int camp, int id, String source, String selectedCountry, View view) {
        adapter.openNotificationTarget(type, position, camp, id, source, selectedCountry, view);
    }
}
