/*
 * Handles a tap on the blocked-contacts add control by building a dialog from a layout and showing
 * it. The dialog's two text fields and three buttons are stored on the owning fragment, and its
 * buttons are wired to listeners for picking a contact, saving and dismissing. Keeping the fields
 * on the fragment lets its activity-result handler fill them after a contact is picked.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class AddBlockClickListener implements OnClickListener {
	final BlockedNumbersFragment frag;
	
	AddBlockClickListener(BlockedNumbersFragment fragment) {
		this.frag = fragment;
	}

	@Override
	public void onClick(View view) {
					try{
			            final Dialog dialog = new Dialog(frag.getActivity());
						dialog.setContentView(R.layout.foto_insert);
						dialog.setTitle("Add Blocked Contact");
						// These go on the fragment rather than in locals because onActivityResult
						// writes the picked contact's name and number into these same fields.
						frag.nameInput = (EditText) dialog.findViewById(R.id.contact_name);
						frag.phoneInput = (EditText) dialog.findViewById(R.id.phone_number);
					
						frag.addContactButton = (Button) dialog.findViewById(R.id.add_contact);
						// Each listener gets this object, so it can reach the fragment through
						// frag. The save and cancel listeners also get the dialog.
						frag.addContactButton.setOnClickListener(new PickContactClickListener(AddBlockClickListener.this));
					
					
						frag.blockButton = (Button) dialog.findViewById(R.id.btn_block);
						frag.blockButton.setOnClickListener(new SaveContactClickListener(AddBlockClickListener.this, dialog));
						dialog.show();
						frag.cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
						frag.cancelButton.setOnClickListener(new DismissDialogListener(AddBlockClickListener.this, dialog));
					}catch(Exception e)
					{
						// Any failure while building the dialog only shows a short toast. If it
						// happens before show(), no dialog appears.
						Toast.makeText(frag.getActivity(), "exception", Toast.LENGTH_SHORT).show();
					}
	}
}
