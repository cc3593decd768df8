package com.tt.reciproci.order.cart.presentation.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The cart's add-note screen. The cart dialog implements its callback; nothing opens the screen
 * itself (the cart takes the note in its own input).
 */
public class CartAddNoteFragment extends Fragment {

    public interface AddNoteCallback {
    }
}
