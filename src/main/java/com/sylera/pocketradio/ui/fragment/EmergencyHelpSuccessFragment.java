/*
 * Shows a dialog with a static map image centred on the device's last known location. When the
 * view is created, it reads the last AMap location from LocationUtils. If one exists, it builds an
 * AMap static-map request URL and loads it into the image through GlideUtils. show(activity) adds
 * the fragment with a synchronous commit, so isAdded() is already true when it returns.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.sylera.pocketradio.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.util.GlideUtils;

public class EmergencyHelpSuccessFragment extends DialogFragment {

    /**
     * Holds the load target for the map URL and is assigned on every onCreateView.
     */
    private ImageView map_img;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_operate_message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.transparent).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_emergency_help_success, container, false);
       map_img = view.findViewById(R.id.map_img);
        AMapLocation location = LocationUtils.getInstance().getLastKnownLocationAmap();
        // With no known location no request is made, and the image keeps whatever the layout gives
        // it.
        if (location!=null) {
            // The marker goes at longitude then latitude, for example "0:120.1,30.2" for longitude
            // 120.1 and latitude 30.2. The map uses zoom level 15 and a 400*200 image.
            String url = "https://restapi.amap.com/v3/staticmap?" +
                    "markers=-1,https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png,0:"
                    +  location.getLongitude()
                    + "," +
                    +  location.getLatitude()
                    + "&zoom=15&size=400*200" +
                    "&key=YOUR_AMAP_KEY";
            GlideUtils.setImage(this,map_img, url,R. drawable.transparent);

        }

       return view;
    }


    public void  show(FragmentActivity  activity) {
        // There is no executePendingTransactions here. The guard relies on show(fm, tag)
        // committing immediately, so a second call sees isAdded() true.
        if (!this.isAdded()) {
            show(activity.getSupportFragmentManager(),this.getClass().getName());
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.add(this, tag);
        // commitNow executes the add before returning. The state-loss variant avoids the
        // IllegalStateException raised once the activity's state is saved.
        mFragmentTransaction.commitNowAllowingStateLoss();
    }

}
