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

/**
 * Shows a row of shoe sizes, one RecyclerView cell per string, each cell sized to an equal share
 * of the screen width. itemCount is refreshed from shoes.size() in both onCreateViewHolder and
 * getItemCount, so it is set before any cell is bound. Each size is shown up to its first dot.
 */
public class ShoeScaleAdapter extends RecyclerView.Adapter<ShoeScaleAdapter.ShoeScaleViewHolder>
{
	private Context context;
	private List<String> shoes;

	private int itemCount = 0;

	public ShoeScaleAdapter(Context context, List<String> shoes)
	{
		this.context = context;
		this.shoes = shoes;
	}

	@Override
	public void onBindViewHolder(ShoeScaleViewHolder holder, int position)
	{
		//re-calculate width
		ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
		int margin = DensityUtils.dpToPx(5.0f, context);
		int screenWith = AppUtils.getScreenWidth();
		// Example: a 1080px screen, 9 sizes and a 15px margin give 1080 / 9 - 15 = 105px per cell.
		params.width = screenWith / itemCount - margin;
		holder.itemLayout.setLayoutParams(params);

		String shoeNumer = shoes.get(position);

		// A null size keeps the cell's width but leaves its text unset.
		if (shoeNumer != null)
		{
			String suShoe = shoeNumer;

			if (shoeNumer.contains("."))
			{
				// "42.5" is shown as "42"; a limit of 2 splits only at the first dot.
				String[] shoeSplit = shoeNumer.split("\\.", 2);
				suShoe = shoeSplit[0];
			}

			holder.shoeNumberView.setText(suShoe);
		}
	}

	@Override
	public ShoeScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.shoe_scale_item, parent, false);
		// Setting the count here as well means the width division never sees the initial zero,
		// even if a holder is bound before getItemCount is next called.
		itemCount = shoes.size();
		return new ShoeScaleViewHolder(view);
	}


	@Override
	public int getItemCount()
	{
		itemCount = shoes.size();
		return itemCount;
	}

	static class ShoeScaleViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout itemLayout;
		private TextView     shoeNumberView;

		private ShoeScaleViewHolder(View itemView)
		{
			super(itemView);
			shoeNumberView = itemView.findViewById(R.id.txtVwShoeNum);
			itemLayout = itemView.findViewById(R.id.linLayScaleItem);
		}
	}
}
