package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityContactsMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout mainContainerContacts;

    private ActivityContactsMainBinding(@NonNull RelativeLayout rootView,
                                        @NonNull FrameLayout mainContainerContacts) {
        this.rootView = rootView;
        this.mainContainerContacts = mainContainerContacts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind always receives the layout root itself; the parent,
        // if given, only supplies layout parameters, and a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_contacts_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsMainBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The target type comes from the assignment, so a view with this ID but another class
            // raises ClassCastException instead of returning null.
            FrameLayout mainContainerContacts = ViewBindings.findChildViewById(rootView, R.id.main_container_contacts);
            if (mainContainerContacts == null) {
                // Set only on this failure path, since this is the single lookup and the throw
                // below needs it.
                id = R.id.main_container_contacts;
                break missingId;
            }
            return new ActivityContactsMainBinding((RelativeLayout) rootView, mainContainerContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
