// The route table of the access pages as ARouter's compiler (arouter-compiler 1.5.2) generates it
// from their @Route annotations: group "access". Written by hand here because the compiler would
// also generate the Autowired injectors that this module keeps hand-written. RouteRegister loads it
// (through ARouter$$Root$$moudleaccess) before ARouter starts.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Fills the route atlas for group "access". Each entry maps a path to a RouteMeta naming the route
 * type, the target class, the lowercased path, the group, a null parameter-type map, and the
 * priority and extra values -1 and Integer.MIN_VALUE. ARouter calls loadInto the first time a path
 * of this group is looked up, after finding this class under "access" in the groups index.
 */
public class ARouter$$Group$$access implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the one ACTIVITY route, and navigating to it starts AccessMainActivity. Every other
    // route here is a FRAGMENT, for which navigation returns a new instance of the fragment class
    // for the caller to show.
    atlas.put("/access/main_activity", RouteMeta.build(RouteType.ACTIVITY, com.drabevan.moudle.access.ui.AccessMainActivity.class, "/access/main_activity", "access", null, -1, -2147483648));
    // The key keeps its case as written, "/access/accessDeviceList", while the RouteMeta path is
    // lowercased to "/access/accessdevicelist". The map matches keys exactly, so a path that
    // differs only in case is a different key.
    atlas.put("/access/accessDeviceList", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.devicelist.AccessDeviceListFragment.class, "/access/accessdevicelist", "access", null, -1, -2147483648));
    // Each put replaces any earlier entry with the same key, so a second route with one of these
    // paths would take this route's place.
    atlas.put("/access/addDeviceProPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessProgressFragment.class, "/access/adddevicepropage", "access", null, -1, -2147483648));
    atlas.put("/access/addDeviceStepPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessStepFragment.class, "/access/adddevicesteppage", "access", null, -1, -2147483648));
    atlas.put("/access/addFailPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessFailFragment.class, "/access/addfailpage", "access", null, -1, -2147483648));
    // The class literals tie this table to the access module's classes, so a target class that
    // moves or is renamed must be changed here by hand.
    atlas.put("/access/addGatewayPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessAddGatewayFragment.class, "/access/addgatewaypage", "access", null, -1, -2147483648));
    atlas.put("/access/bindGatewayPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ConfirmBindGatewayFragment.class, "/access/bindgatewaypage", "access", null, -1, -2147483648));
    atlas.put("/access/cameraQRPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessCameraQRFragment.class, "/access/cameraqrpage", "access", null, -1, -2147483648));
    atlas.put("/access/chooseGatewayPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessChooseGatewayFragment.class, "/access/choosegatewaypage", "access", null, -1, -2147483648));
    atlas.put("/access/chooseWifiPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessChooseWifiFragment.class, "/access/choosewifipage", "access", null, -1, -2147483648));
    atlas.put("/access/guidePage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessGuideFragment.class, "/access/guidepage", "access", null, -1, -2147483648));
    atlas.put("/access/resetPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessResetFragment.class, "/access/resetpage", "access", null, -1, -2147483648));
    atlas.put("/access/scanQRPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessScanQRFragment.class, "/access/scanqrpage", "access", null, -1, -2147483648));
    atlas.put("/access/searchDevicePage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessSearchFragment.class, "/access/searchdevicepage", "access", null, -1, -2147483648));
    // Note the upper-case W here and in "/access/ys_WifiListPage" below: callers must write the
    // key in that case, not in the lowercased form held in the RouteMeta.
    atlas.put("/access/WifiListPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.AccessWifiListFragment.class, "/access/wifilistpage", "access", null, -1, -2147483648));
    // From here on, the routes point into the ys subpackage and use snake_case keys. All of their
    // paths are already lowercase except the last, so key and RouteMeta path mostly coincide.
    atlas.put("/access/ys_add_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsAddCameraFragment.class, "/access/ys_add_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_choose_operation_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsChooseOperationFragment.class, "/access/ys_choose_operation_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_choose_wifi_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsChooseWifiFragment.class, "/access/ys_choose_wifi_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_failed_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsAddFailedFragment.class, "/access/ys_failed_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_manual_add_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsManualAddFragment.class, "/access/ys_manual_add_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_reset_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsResetFragment.class, "/access/ys_reset_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_root_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsRootFragment.class, "/access/ys_root_fragment", "access", null, -1, -2147483648));
    atlas.put("/access/ys_success_fragment", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsAddSuccessFragment.class, "/access/ys_success_fragment", "access", null, -1, -2147483648));
    // Every route here names group "access", which must match the key that
    // ARouter$$Root$$moudleaccess registers for this class, or lookups will not reach this table.
    atlas.put("/access/ys_WifiListPage", RouteMeta.build(RouteType.FRAGMENT, com.drabevan.moudle.access.ui.fragment.ys.AccessYsWifiListFragment.class, "/access/ys_wifilistpage", "access", null, -1, -2147483648));
  }
}
