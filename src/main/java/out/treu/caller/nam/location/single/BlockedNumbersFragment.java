/*
 * Shows the stored blocked contacts in a list, with a text view that is visible only when there
 * are none, and an add control that opens the add-contact dialog. The list store is opened in
 * onCreateView and closed in onDestroyView, and the list is reloaded on every resume. When a
 * contact-pick activity returns, its name and number are copied into the dialog's input fields,
 * which AddBlockClickListener stored on this fragment.
 */
package out.treu.caller.nam.location.single;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi") public class BlockedNumbersFragment extends Fragment {
	/**
	 * onActivityResult acts on a result only when its request code equals this value.
	 */
	protected int pickRequestCode;
	RelativeLayout layout;
	public Context context;
	BlockListStore database;
	Cursor cursor;
	TextView emptyView;
	ListView listView;
	ImageView addButton;
	Integer pendingId;
	EditText nameInput;
	Button cancelButton;
	EditText phoneInput;
	Button addContactButton;
	TextView headerView;
	Button blockButton;
	TextView hintView;
	CallBlockAdapter adapter;
	/**
	 * Eight row colours; the adapter is handed this fragment and can pick among them by position.
	 */
	int[] colors={Color.parseColor("#00FFFF"),Color.parseColor("#DDA0DD"),Color.parseColor("#9ACD32"),Color.parseColor("#CD853F"),
			  Color.parseColor("#6495ED"),Color.parseColor("#FFC0CB"),Color.parseColor("#8FBC8F"),Color.parseColor("#E9967A")};

	
	  @Override
	  public void onResume() {
	      super.onResume();
	      // Reloads on every resume so that entries added or removed while paused show up;
	      // failures are swallowed.
	      try{
	    	  loadBlockedContacts();
	      } catch (Exception e) {
		}
	  }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      context = this.getActivity().getApplicationContext();
          View rootView = inflater.inflate(R.layout.foto_numbers_block_fragment, container, false);
         
          // Opened here and closed in onDestroyView, so the cursor loads below need a live view
          // between those two calls.
          database = new BlockListStore(this.getActivity());
	  	  database.open();
          listView = (ListView) rootView.findViewById(R.id.number_block_listView);
          emptyView = (TextView) rootView.findViewById(R.id.text);
       
	// The first load runs before the add button is wired; onResume loads again right after.
	loadBlockedContacts();
	addButton = (ImageView) rootView.findViewById(R.id.add_block_contact);
	addButton.setOnClickListener(new AddBlockClickListener(BlockedNumbersFragment.this));
          return rootView;
      }
      @Override
      public void onDestroyView() {
          super.onDestroyView();
          database.close();
      }
      void loadBlockedContacts(){
				try{
					// The new cursor is fetched before the old one is closed, so the field never
					// points at a closed cursor. On the first call old is null and nothing is
					// closed.
					Cursor old = cursor;
					cursor = database.getBlockedContacts();
					if (old != null) old.close();
					// The adapter is given the fragment itself and can read its current cursor
					// field.
					adapter = new CallBlockAdapter(BlockedNumbersFragment.this, this.getActivity());
					try{
						// With zero rows the empty-state text is shown; with one or more rows it
						// is hidden.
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
      @Override
      public void onActivityResult(int reqCode, int resultCode, Intent data) {
 		super.onActivityResult(reqCode, resultCode, data);
 		
 		// Ignores results for other request codes and cancelled picks.
 		if (reqCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
 			try{
	            Cursor cursor = this.getActivity().getContentResolver().query(data.getData(), null, null, null, null);
	            if (cursor.getCount() > 0) 
	            {
	                // If the picked URI yields several rows, the last row's values end up in the
	                // fields.
	                while (cursor.moveToNext()) 
	                {
	                	// If the result lacks either column, getColumnIndex gives -1, getString
	                	// throws, and the catch below drops the result.
	                	String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	                	String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
	                	nameInput.setText(name);
	                	phoneInput.setText(number);
	                }
	            	}
	            cursor.close();
 			}catch (Exception e) {
 			}

 		}
 	}
  }
