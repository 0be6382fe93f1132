/*
 * Shows a PIN prompt that compares the typed text with a password passed in through the fragment
 * arguments, and reports the result through an optional listener. newInstance stores the password
 * in the arguments, onCreate reads it into parentPassword, and onCreateView wires up the OK and
 * Cancel buttons. Only a correct PIN closes the dialog from OK; empty or wrong input leaves it
 * open for another try.
 */
package com.belmenix.dlgfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belmenix.R;

public class LockDlgFragment extends DialogFragment {

    /**
     * Storing the password in the arguments keeps it available when the system recreates the
     * fragment.
     */
    public static LockDlgFragment newInstance(String password) {
        LockDlgFragment fragment = new LockDlgFragment();
        Bundle args = new Bundle();
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * OnPinCorrect fires on a match, OnPutPinCode fires on empty input, and OnPinIncorrect fires
     * on any other text.
     */
    public interface OnPinEventListener {
        void OnPinCorrect();
        void OnPutPinCode();
        void OnPinIncorrect();
    }

    private OnPinEventListener listener;
    private String parentPassword;

    /**
     * The listener is kept only in this field, not in the arguments, so it has to be set on each
     * instance that should report events.
     */
    public void setOnPinEventListener(OnPinEventListener l) {
        listener = l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, parentPassword stays null. equals never matches non-empty input
        // against null, so only the empty and incorrect callbacks can fire.
        if (getArguments() != null) {
            parentPassword = getArguments().getString("password");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        EditText pinInput = view.findViewById(R.id.et_pin);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        btnOk.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty and lets a correct PIN with
            // surrounding spaces match. For example, " 12 " becomes "12".
            String input = pinInput.getText().toString().trim();
            if (input.isEmpty()) {
                if (listener != null) listener.OnPutPinCode();
            } else if (input.equals(parentPassword)) {
                if (listener != null) listener.OnPinCorrect();
                dismiss();
            } else {
                if (listener != null) listener.OnPinIncorrect();
            }
        });

        // Cancel closes the dialog without calling any listener method.
        btnCancel.setOnClickListener(v -> dismiss());

        return view;
    }
}
