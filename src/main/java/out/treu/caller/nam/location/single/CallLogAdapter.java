/*
 * Builds list rows for the blocked-call-log screen from the owning fragment's cursor. It reads the
 * cursor positionally: column 0 is the name, 1 the number and 2 the description. Each row shows a
 * round badge with the name's first letter, tinted from the fragment's colour list by position.
 * The badge views are written to shared fields on the fragment, so they always hold the most
 * recently built row's views.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

class CallLogAdapter extends BaseAdapter {
	final CallLogFragment frag;
	Context context;
	/**
	 * The context given here is used in getView to get the layout inflater.
	 */
	public CallLogAdapter (CallLogFragment frag, Context context) {
		this.frag = frag;
		this.context = context;
	}
	/**
	 * This form leaves context unset. getView needs it to inflate rows.
	 */
	public CallLogAdapter (CallLogFragment frag, CallLogFragment other) {
		this.frag = frag;
	}
	@Override
	public int getCount() {
		// The row count is the fragment's current cursor size, so the cursor must be loaded before
		// the list asks for rows.
		return frag.cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		try{
	          LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	          // A new row is inflated on every call; convertView is only returned as a fallback
	          // when inflation fails.
	          view = inflater.inflate(R.layout.foto_calllogs_block_fragment, parent, false);
	          }catch(Exception e){ Toast.makeText(frag.getActivity(), "exception at listview.", Toast.LENGTH_SHORT).show();return view;}
		try{
			// Moves the shared cursor to this row before the positional column reads below.
			this.frag.cursor.moveToPosition(pos);
	        frag.circleLayout = (RelativeLayout) view.findViewById(R.id.circlerel);
	        
			  frag.iconView = (TextView) view.findViewById(R.id.idicon);
	      TextView nameView = (TextView) view.findViewById(R.id.textview1);
	      TextView number = (TextView) view.findViewById(R.id.textview2);
	          TextView description = (TextView) view.findViewById(R.id.textview3);

	          
	          
	          nameView.setText(frag.cursor.getString(0));
	          number.setText(frag.cursor.getString(1));
	          description.setText(frag.cursor.getString(2));
	          
	          try{  
	          // Takes the first character of the name, upper-cased, for example "alice" gives "A".
	          // A null or empty name throws, and the catch shows "U" and "Unknown" instead.
	          frag.iconView.setText(frag.cursor.getString(0).substring(0, 1).toUpperCase().trim());
	          }catch(Exception e){frag.iconView.setText("U");nameView.setText("Unknown");}
	          
	          
		}catch(Exception e){ Toast.makeText(frag.getActivity(), "exception at listview.", Toast.LENGTH_SHORT).show();return view;}
	      
	      try{
				//circle color
			final int position = pos;
			LayerDrawable bgDrawable = (LayerDrawable) frag.circleLayout.getBackground();
			final GradientDrawable shape =  (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.shape_id);
			// The colour cycles through the list by position. With eight colours, row 10 gets
			// index 10 % 8 = 2.
			shape.setColor(frag.colors[position%frag.colors.length]);
	      	}catch (Exception e) {
			}
			return view;
	}

}
