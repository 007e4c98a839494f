/*
 * Feeds the blocked-numbers list from the parent fragment's cursor. The row count comes from the
 * cursor, and each row is built by moving the cursor to its position and reading column 1 as the
 * name and column 2 as the number. Each row gets a colored circle with the name's first letter and
 * a delete button whose listener keeps the row position. The cursor, the color table and the
 * layout and headerView fields all live on BlockedNumbersFragment, so drawing any row moves the
 * shared cursor and overwrites those fields.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

class CallBlockAdapter extends BaseAdapter {
	final BlockedNumbersFragment parent;
	Context context;

	/**
	 * getView needs context to get the layout inflater.
	 */
	public CallBlockAdapter(BlockedNumbersFragment parent, Context applicationContext) {
		super();
		this.parent = parent;
		this.context = applicationContext;

	}

	public CallBlockAdapter(BlockedNumbersFragment parent, BlockedNumbersFragment outer) {
		this.parent = parent;
	}

	@Override
	public int getCount() {
		return parent.cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on each call, and convertView is not reused.
			convertView = inflater.inflate(R.layout.foto_callblock_listview, parent, false);
			try {

				final TextView name, number;
				// Linking and populating
				name = (TextView) convertView.findViewById(R.id.textview2);
				number = (TextView) convertView.findViewById(R.id.textview3);
				this.parent.layout = (RelativeLayout) convertView.findViewById(R.id.circlerel);
				this.parent.headerView = (TextView) convertView.findViewById(R.id.idicon);

				this.parent.cursor.moveToPosition(position);
				try {
					((GradientDrawable) ((LayerDrawable) this.parent.layout.getBackground()).findDrawableByLayerId(R.id.shape_id)).setColor(this.parent.colors[position % this.parent.colors.length]);
				} catch (Exception e) {

				}
				name.setText(this.parent.cursor.getString(1));

				number.setText(this.parent.cursor.getString(2));

				// first letter of the name inside the circle
				try {
					// A null or empty name makes substring throw, so the row shows U in the circle
					// and Unknown as the name.
					this.parent.headerView.setText(this.parent.cursor.getString(1).substring(0, 1).toUpperCase().trim());
				} catch (Exception ex) {
					this.parent.headerView.setText("U");
					name.setText("Unknown");
				}
			} catch (Exception e) {

				Toast.makeText(this.parent.getActivity(), "exception at LIST.", Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			// the row could not be inflated, so the given view is used as it is
			Toast.makeText(this.parent.getActivity(), "exception at LIST.", Toast.LENGTH_SHORT).show();
		}

		// Position is captured here, and the delete confirmation later moves the cursor back to
		// this row.
		final Button delButton = (Button) convertView.findViewById(R.id.deletebutton1);
		// delete item
		delButton.setOnClickListener(new DeleteContactClickListener(this, position));
		return convertView;
	}
}
