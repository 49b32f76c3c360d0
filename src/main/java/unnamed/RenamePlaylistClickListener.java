package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import mix.mixupload.R;

public final class RenamePlaylistClickListener implements View.OnClickListener {

    public final PlaylistViewHolder pres;

    @Override
    public final void onClick(View v) {
        PlaylistCallback callback = PlaylistViewHolder.getCallback(pres);
        int position = pres.getAdapterPosition();
        PlaylistAdapter adapter = (PlaylistAdapter) callback;
        PlaylistActionListener actionListener = adapter.listener;
        PlaylistItem e = adapter.playlists.get(position);
        PlaylistsDrawerFragment m = (PlaylistsDrawerFragment) actionListener;
        Context context = m.getContext();
        if (context != null) {
            String name = e.name;

            EditText input = new EditText(context);
            input.setText(name);
            input.setSelection(name.length());
            input.setFilters(new InputFilter[]{new PlaylistNameInputFilter(), new InputFilter.LengthFilter(100)});

            RenameClickListener clickListener = new RenameClickListener(input, m, e);
            AppDialog.AppDialogBuilder alertBuilder = new AppDialog.AppDialogBuilder(context);
            alertBuilder.setTitle(R.string.rename_playlist);
            alertBuilder.params.mView = input;
            alertBuilder.params.mViewLayoutResId = 0;

            alertBuilder.params.mViewSpacingSpecified = false;
            alertBuilder.setPositiveButton(android.R.string.ok, clickListener);
            alertBuilder.setNegativeButton(android.R.string.cancel, null);
            alertBuilder.params.mCancelable = false;
            alertBuilder.show();
        }
    }

    public RenamePlaylistClickListener(PlaylistViewHolder pres) {
        this.pres = pres;
    }
}
