/*
 * Shows blocked call logs from the list store in a list, with an empty-state text when there are
 * none. The store is opened in onCreateView and closed in onDestroyView. Rows are loaded only in
 * onResume, which swaps in a fresh cursor and a new CallLogAdapter each time.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CallLogFragment extends Fragment {
  ListView listView;
  TextView emptyView;
  public Context context;
  BlockListStore database;
  CallLogAdapter adapter;
  Cursor cursor;
  RelativeLayout circleLayout;
  TextView iconView;
  Integer counter;
  /**
   * Eight badge colours that CallLogAdapter picks by row position modulo the array length.
   */
  int[] colors={Color.parseColor("#00FFFF"),Color.parseColor("#DDA0DD"),Color.parseColor("#9ACD32"),Color.parseColor("#CD853F"),
		  Color.parseColor("#6495ED"),Color.parseColor("#FFC0CB"),Color.parseColor("#8FBC8F"),Color.parseColor("#E9967A")};
  @Override
  public void onResume() {
      super.onResume();
      // The only place rows are loaded, since onCreateView does not call loadCallLogs. Errors are
      // swallowed.
      try{
    	  loadCallLogs();
      } catch (Exception e) {
	}
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  context = this.getActivity().getApplicationContext();
      View rootView = inflater.inflate(R.layout.foto_calllog_fragment, container, false);
      
      database = new BlockListStore(this.getActivity());
	  database.open();
  	  
      listView = (ListView) rootView.findViewById(R.id.listView1);
      emptyView = (TextView) rootView.findViewById(R.id.textview);
      return rootView;
  }
  @Override
  public void onDestroyView() {
      super.onDestroyView();
      database.close();
  }
	void loadCallLogs(){
		try{
			// The fresh cursor replaces the field before the old one is closed, so the adapter
			// never reads a closed cursor. The first call has no old cursor to close.
			Cursor old = cursor;
			cursor = database.getBlockedCallLogs();
			if (old != null) old.close();
			adapter = new CallLogAdapter(CallLogFragment.this, this.getActivity());
			try{
				// The empty-state text is hidden when there is at least one row and shown when
				// there are none.
				if(cursor.getCount() > 0){
					emptyView.setVisibility(View.GONE);
				}
				else{
					emptyView.setVisibility(View.VISIBLE);
				}
			}
			catch(Exception e) {}
			listView.setAdapter(adapter);
			}catch(Exception e) {}
}
  
  }
