/*
 * Shows a horizontal scale of number and letter pairs, one RecyclerView cell per entry in numbers,
 * with each cell's width set so all cells share the screen width. getItemCount saves
 * numbers.size() into itemCount, which onBindViewHolder divides by, so binding relies on
 * RecyclerView having asked for the count first. Numbers are shown only up to their first dot, and
 * letters are shown unchanged. letters must be at least as long as numbers.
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

public class NumberLetterScaleAdapter extends RecyclerView.Adapter<NumberLetterScaleAdapter.NumberLetterViewHolder>
{
	private Context context;
	private List<String> numbers;
	private List<String> letters;

	/**
	 * Zero until getItemCount runs; binding with zero would divide by zero.
	 */
	private int itemCount = 0;

	public NumberLetterScaleAdapter(Context context, List<String> numbers, List<String> letters)
	{
		this.context = context;
		this.numbers = numbers;
		this.letters = letters;
	}

	@Override
	public void onBindViewHolder(NumberLetterViewHolder holder, int position)
	{
		//re-calculate width
		ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
		// Example: a 1080px screen with 6 items and 5dp at density 3 (15px) gives 1080 / 6 - 15 =
		// 165px per cell.
		int margin = DensityUtils.dpToPx(5.0f, context);
		int screenWith = AppUtils.getScreenWidth();
        params.width = screenWith / itemCount - margin;
		holder.itemLayout.setLayoutParams(params);

		String number = numbers.get(position);
		String letter = letters.get(position);

		// The width is already applied, but a null or empty number leaves both texts unset for
		// this cell.
		if (number == null || number.isEmpty())
			return;

		String suNumber = number;
		if (number.contains("."))
		{
			// A limit of 2 splits only at the first dot, so "10.5" is shown as "10".
			String[] numberSplit = number.split("\\.", 2);
			suNumber = numberSplit[0];
		}

		String suLetter;

		// Letters are shown whole here, unlike ScaleAdapter, which cuts them at a slash.
		suLetter = letter;

        holder.numberView.setText(suNumber);
        holder.letterView.setText(suLetter);
    }


    @Override
    public NumberLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bottom_scale_item, parent, false);
        return new NumberLetterViewHolder(view);
    }

	@Override
	public int getItemCount()
	{
		// Refreshing itemCount here keeps the width calculation in step with the current list
		// size.
		itemCount = numbers.size();
		return itemCount;
	}

	static class NumberLetterViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout itemLayout;
		private TextView     numberView;
		private TextView     letterView;

		private NumberLetterViewHolder(View itemView)
		{
			super(itemView);
            numberView = itemView.findViewById(R.id.txtVwNumber);
            letterView = itemView.findViewById(R.id.txtVwLetter);
            itemLayout = itemView.findViewById(R.id.linLayScaleItem);
        }
    }
}
