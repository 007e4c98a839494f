/*
 * Delete-button handler for one blocked-number row. It asks for confirmation in an AlertDialog
 * before anything is removed.
 */
package out.treu.caller.nam.location.single;

import android.app.AlertDialog;
import android.view.View;

class DeleteContactClickListener implements View.OnClickListener {
	final CallBlockAdapter adapter;
	private final int position;

	DeleteContactClickListener(CallBlockAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.parent.getActivity());
			builder.setTitle("Delete");
			builder.setMessage("Do you want to delete block contact?");
			// ok deletes through ConfirmDeleteListener, using the row position captured when the
			// row was drawn; cancel goes to CancelDeleteListener, which keeps the row.
			builder.setPositiveButton("ok", new ConfirmDeleteListener(this, position));
			builder.setNegativeButton("cancel", new CancelDeleteListener(this));

			builder.create().show();
			
			
		} catch (Exception e) {
		}
	}
}
