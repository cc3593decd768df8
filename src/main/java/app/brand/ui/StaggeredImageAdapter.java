/*
 * Shows image URLs in a grid, giving every cell the same height derived from the screen width and
 * loading the image for its position.
 */
package app.brand.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.lanvilor.clubapparel.R;

import app.util2.AppUtils;
import image.ImageLoader;

import java.util.List;

public class StaggeredImageAdapter extends ArrayAdapter<String> {

    /**
     * Overwritten on every getView call, so the starting value is never used for layout.
     */
    int imageHeight = 511;

    private final LayoutInflater inflater;
    private Context context;

    public StaggeredImageAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;

        // Rows are reused through the holder tag, so inflation and the view lookup happen only for
        // new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.staggered_adapter, parent, false);
            holder = new ImageViewHolder();
            holder.image = convertView.findViewById(R.id.product_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        float density = context.getResources().getDisplayMetrics().density;
        // Half the screen width scaled by the image aspect ratio, in dp
        double val = (AppUtils.getScreenWidth() / 2.0) * 1.2508000135421753;
        // Worked example: a 1080-pixel screen at density 3 gives 540 × 1.2508 ≈ 675.4, truncated
        // to 675, divided to 225 dp, which dpToPx turns back into 675 pixels.
        imageHeight = (int) ((int) val / density);
        holder.image.getLayoutParams().height = dpToPx(imageHeight, context);
        String url = getItem(position);
        // The context is cast to Activity, so the adapter must be built with an Activity.
        ImageLoader.load((Activity)context, url, holder.image);
        return convertView;
    }

    static class ImageViewHolder {
        ImageView image;
    }

    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15.
        return Math.round((float) dp * density);
    }
}
