/*
 * Bundles a title, an icon and an Intent in public mutable fields, with no behavior of its own.
 */
package com.lanvilor.clubapparel.utils;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption
{
  public CharSequence title;
  public Drawable icon;
  public Intent appIntent;
}
