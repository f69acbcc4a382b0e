/*
 * Shows each stored answer of a Solution as a list row with a numbered caption and a fixed hint
 * icon. Rows come straight from the solution's solutions array, so the adapter holds no list of
 * its own. getView reuses row views through a ViewHolder stored in each view's tag. The typeface
 * is loaded once in the constructor and set on each newly inflated row.
 */
package com.jalreto.game.BubbleBlastValentine.activities.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.modCommon;
import com.jalreto.game.BubbleBlastValentine.utils.solutions.Solution;
import com.jalreto.game.BubbleBlastValentine.utils.solutions.SolutionItem;

public class SolutionAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private Typeface tf;
	private Solution sol;


	public SolutionAdapter(Context context, Solution solution) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		tf = modCommon.getTypeFace(context, context.getString(R.string.gfxlang));
		this.sol = solution;
	}
	
    @Override
    public int getCount() {
        // The solution and its solutions array must be non-null, or this throws. The count is the
        // array's length.
        return sol.solutions.length;
    }

    @Override
    public SolutionItem getItem(int position) {
		return sol.solutions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_roller, null);
			holder = new ViewHolder();
			holder.txtText = (TextView) convertView.findViewById(R.id.txtTitle);
			holder.txtText.setTypeface(tf);
			holder.img = (ImageView)convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Only reached for a position past the end of the array. It shows the loading text and
		// keeps whatever image the reused view already had.
		if (position >= getCount())
		{
			holder.txtText.setText(mContext.getString(R.string.loading));
		} else
		{
			SolutionItem item = getItem(position);
			// For example, position 0 with item.touches = 3 gives "#1) ", then the touches string,
			// then " : 3", a line break, and item.solution on the next line.
			holder.txtText.setText("#"+(position+1) + ") " + mContext.getString(R.string.touches) + " : "+item.touches+"\n"+item.solution);
			holder.img.setImageResource(R.drawable.hint);
		}
		return convertView;
    }

	public static class ViewHolder
	{
		TextView txtText;
		ImageView img;
	}
}
