/*
 * Binds the layout activity_lumi_iot_devices_data_detail to fifteen typed view fields plus a
 * nested LayoutTitleBinding for the title view. Six TextViews each have a BLLinearLayout partner
 * whose field name adds Ly. devicePrivacyLy and deviceProblemLy have no such TextView, and
 * deviceUnbindTv is a BLTextView. Both inflate overloads route through bind, which resolves every
 * view in declaration order and throws on the first one it cannot find. Because it throws, no
 * instance is ever built with a missing view. Callers holding an already inflated view can call
 * bind directly.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.control.sylera.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityLumiIotDevicesDataDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceDid;

  @NonNull
  public final BLLinearLayout deviceDidLy;

  @NonNull
  public final TextView deviceGateway;

  @NonNull
  public final BLLinearLayout deviceGatewayLy;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final BLLinearLayout deviceNameLy;

  @NonNull
  public final TextView devicePosition;

  @NonNull
  public final BLLinearLayout devicePositionLy;

  /**
   * devicePrivacyLy and deviceProblemLy are the only containers here with no paired TextView
   * field.
   */
  @NonNull
  public final BLLinearLayout devicePrivacyLy;

  @NonNull
  public final BLLinearLayout deviceProblemLy;

  /**
   * This field is typed BLTextView rather than TextView, and bind looks it up with that type.
   */
  @NonNull
  public final BLTextView deviceUnbindTv;

  @NonNull
  public final TextView deviceVersion;

  @NonNull
  public final BLLinearLayout deviceVersionLy;

  @NonNull
  public final TextView deviceZigbee;

  @NonNull
  public final BLLinearLayout deviceZigbeeLy;

  /**
   * This field holds a binding object, not a View. bind builds it from the view with id title, so
   * its own fields come from LayoutTitleBinding.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Many parameters share the types TextView or BLLinearLayout, so swapping two of the same type
   * in the call from bind would still compile but would wire fields to the wrong views. Keep the
   * argument order in bind matching this list.
   */
  private ActivityLumiIotDevicesDataDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceDid, @NonNull BLLinearLayout deviceDidLy,
      @NonNull TextView deviceGateway, @NonNull BLLinearLayout deviceGatewayLy,
      @NonNull TextView deviceName, @NonNull BLLinearLayout deviceNameLy,
      @NonNull TextView devicePosition, @NonNull BLLinearLayout devicePositionLy,
      @NonNull BLLinearLayout devicePrivacyLy, @NonNull BLLinearLayout deviceProblemLy,
      @NonNull BLTextView deviceUnbindTv, @NonNull TextView deviceVersion,
      @NonNull BLLinearLayout deviceVersionLy, @NonNull TextView deviceZigbee,
      @NonNull BLLinearLayout deviceZigbeeLy, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.deviceDid = deviceDid;
    this.deviceDidLy = deviceDidLy;
    this.deviceGateway = deviceGateway;
    this.deviceGatewayLy = deviceGatewayLy;
    this.deviceName = deviceName;
    this.deviceNameLy = deviceNameLy;
    this.devicePosition = devicePosition;
    this.devicePositionLy = devicePositionLy;
    this.devicePrivacyLy = devicePrivacyLy;
    this.deviceProblemLy = deviceProblemLy;
    this.deviceUnbindTv = deviceUnbindTv;
    this.deviceVersion = deviceVersion;
    this.deviceVersionLy = deviceVersionLy;
    this.deviceZigbee = deviceZigbee;
    this.deviceZigbeeLy = deviceZigbeeLy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLumiIotDevicesDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiIotDevicesDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout's own root rather than the parent.
    // The parent, if given, only supplies layout params. When attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_lumi_iot_devices_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiIotDevicesDataDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's id.
    int id;
    // Any break out of this block skips the constructor and lands on the throw below. Each break
    // leaves id at the value of the lookup that failed.
    missingId: {
      // Lookups run in field order, so the first absent view decides the message. For example, if
      // device_name and device_zigbee are both missing, only device_name is reported.
      id = R.id.device_did;
      TextView deviceDid = ViewBindings.findChildViewById(rootView, id);
      if (deviceDid == null) {
        break missingId;
      }

      id = R.id.device_did_ly;
      BLLinearLayout deviceDidLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceDidLy == null) {
        break missingId;
      }

      id = R.id.device_gateway;
      TextView deviceGateway = ViewBindings.findChildViewById(rootView, id);
      if (deviceGateway == null) {
        break missingId;
      }

      id = R.id.device_gateway_ly;
      BLLinearLayout deviceGatewayLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceGatewayLy == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_ly;
      BLLinearLayout deviceNameLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLy == null) {
        break missingId;
      }

      id = R.id.device_position;
      TextView devicePosition = ViewBindings.findChildViewById(rootView, id);
      if (devicePosition == null) {
        break missingId;
      }

      id = R.id.device_position_ly;
      BLLinearLayout devicePositionLy = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionLy == null) {
        break missingId;
      }

      id = R.id.device_privacy_ly;
      BLLinearLayout devicePrivacyLy = ViewBindings.findChildViewById(rootView, id);
      if (devicePrivacyLy == null) {
        break missingId;
      }

      id = R.id.device_problem_ly;
      BLLinearLayout deviceProblemLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceProblemLy == null) {
        break missingId;
      }

      id = R.id.device_unbind_tv;
      // The requested type here is BLTextView. A view with this id of a different type would not
      // match the assignment.
      BLTextView deviceUnbindTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceUnbindTv == null) {
        break missingId;
      }

      id = R.id.device_version;
      TextView deviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersion == null) {
        break missingId;
      }

      id = R.id.device_version_ly;
      BLLinearLayout deviceVersionLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionLy == null) {
        break missingId;
      }

      id = R.id.device_zigbee;
      TextView deviceZigbee = ViewBindings.findChildViewById(rootView, id);
      if (deviceZigbee == null) {
        break missingId;
      }

      id = R.id.device_zigbee_ly;
      BLLinearLayout deviceZigbeeLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceZigbeeLy == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because only the binding wrapped around it is kept.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so LayoutTitleBinding.bind never
      // receives null. It is the final lookup, so no later failure can discard it.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityLumiIotDevicesDataDetailBinding((LinearLayout) rootView, deviceDid,
          deviceDidLy, deviceGateway, deviceGatewayLy, deviceName, deviceNameLy, devicePosition,
          devicePositionLy, devicePrivacyLy, deviceProblemLy, deviceUnbindTv, deviceVersion,
          deviceVersionLy, deviceZigbee, deviceZigbeeLy, binding_title);
    }
    // getResourceName converts the failing int id into its resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
