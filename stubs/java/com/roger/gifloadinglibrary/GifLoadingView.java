package com.roger.gifloadinglibrary;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Stand-in for the GifLoadingView library (not served by a registry): a dialog fragment that
 * shows the given image while something loads.
 */
public class GifLoadingView extends DialogFragment {

    private int imageResource;

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(imageResource);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(imageView);
        return dialog;
    }
}
