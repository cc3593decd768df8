/*
 * Shows a horizontal scale of number and letter pairs in equal-width RecyclerView cells, sharing
 * the screen width evenly between them. getItemCount saves numbers.size() into itemCount, and
 * onBindViewHolder divides the screen width by it, so the count must be read before binding, as
 * RecyclerView does. Numbers are cut at their first dot and letters at their first slash before
 * being shown. letters must have an entry for every index in numbers.
 */
package scale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import app.util2.AppUtils;
import app.util2.DensityUtils;

import java.util.List;

public class ScaleAdapter extends RecyclerView.Adapter<ScaleAdapter.ScaleViewHolder>
{
	private Context context;
	private List<String> numbers;
	private List<String> letters;

	private int itemCount = 0;

	public ScaleAdapter(Context context, List<String> numbers, List<String> letters)
	{
		this.context = context;
		this.numbers = numbers;
		this.letters = letters;
	}

	@Override
	public void onBindViewHolder(ScaleViewHolder holder, int position)
	{
		//re-calculate width
        ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
        int margin = DensityUtils.dpToPx(5.0f, context);
        int screenWith = AppUtils.getScreenWidth();
        // Example: a 1440px screen, 8 items and 5dp at density 4 (20px) gives 1440 / 8 - 20 =
        // 160px.
        params.width = screenWith / itemCount - margin;
        holder.itemLayout.setLayoutParams(params);

        String number = numbers.get(position);
        String letter = letters.get(position);

        // The cell keeps its new width, but for a null or empty number its texts are not set.
        if (number == null || number.isEmpty())
            return;

        String suNumber = number;
        if (number.contains("."))
        {
            // Only the first dot counts: "38.5" becomes "38".
            String[] numberSplit = number.split("\\.", 2);
            suNumber = numberSplit[0];
        }

        String suLetter;

        // Only the part before the first slash is shown, so "S/M" becomes "S"; a letter without a
        // slash is shown whole.
        if (letter.contains("/"))
        {
            String[] letterSplit = letter.split("\\/", 2);
            suLetter = letterSplit[0];
        }
		else
		{
			suLetter = letter;
		}
		holder.numberView.setText(suNumber);
		holder.letterView.setText(suLetter);
	}

	@Override
	public ScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.scale_item, parent, false);
		return new ScaleViewHolder(view);
	}

	@Override
	public int getItemCount()
	{
		// Stored as well as returned because onBindViewHolder divides by it.
		itemCount = numbers.size();
		return itemCount;
	}

	static class ScaleViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout itemLayout;
		private TextView     numberView;
		private TextView     letterView;

		private ScaleViewHolder(View itemView)
		{
			super(itemView);
			numberView = itemView.findViewById(R.id.txtVwNumber);
			letterView = itemView.findViewById(R.id.txtVwLetter);
			itemLayout = itemView.findViewById(R.id.linLayScaleItem);
		}
	}
}
