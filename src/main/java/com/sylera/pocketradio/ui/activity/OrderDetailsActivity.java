/*
 * Shows one service order, fetched by id, and lets the user act on it. An id arrives in the intent
 * through jumpTo, initData or onNewIntent, which asks the presenter for orderDetail. The presenter
 * answers in orderDetailResult, which stores the order in selectOrder and fills the layout. Click
 * handlers later read selectOrder to rate, cancel, complain, pay, call the technician or open
 * other screens, and updateScoreResult and cancelOrderResult report back. When the order's status
 * config asks for a countdown, a Handler redraws the title once a second and asks the presenter to
 * cancel the order when less than a second remains.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOrderDetailsBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.result.OnsiteOrderDetailResult;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.model.result.OrderDetailStatus100Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus12Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus13Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus14Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus17Bean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.view.star_view.StoreItemOnClickListener;
import com.sylera.pocketradio.util.MapUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.FeedBackBody;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.SpannBean;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.SpannUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the View side of OnSiteContract. Network work goes through the presenter from
 * createPresenter, which calls back into orderDetailResult, updateScoreResult and
 * cancelOrderResult. Fields such as selectOrder, nowScore, nowTime and timeOut are shared between
 * those callbacks, the click handlers and the countdown Handler.
 */
public class OrderDetailsActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    /**
     * Typed view binding, inflated in initBinding and also handed to the base class as
     * baseBinding. Every view lookup in this class goes through it.
     */
    ActivityOrderDetailsBinding binding;
    /**
     * Stays -1 until an intent is read. It is also -1 when the intent carries no "orderId" extra,
     * and the detail request is still sent with -1 in that case.
     */
    private Integer orderId = -1;

    /**
     * Holds the last order from a successful orderDetailResult or updateScoreResult. It is null
     * until the first successful load, which is why most click branches check it first.
     */
    private OnsiteOrderListResult.OrderListBean selectOrder;
    /**
     * Rating that tv_pj submits. It starts at 5, changes with star taps while the order is
     * unrated, and orderDetailResult resets it to the stored score, or to 5 when the score is 0.
     */
    int nowScore = 5;
    /**
     * Countdown cursor in milliseconds. It is set to the current wall-clock time when a countdown
     * starts, and each tick adds 1000 to it, so it advances by tick count rather than by reading
     * the clock again.
     */
    public long nowTime = 0;
    /**
     * Copied from selectOrder.timeOut when a countdown starts. The title shows timeOut - nowTime,
     * and cancellation is requested once that gap drops below 1000.
     */
    public long timeOut = 0;

    /**
     * Puts the id under the "orderId" key that initData and onNewIntent read back.
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
     */
    public static void jumpTo(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        // A new OnSiteMainPresenter per activity. It serves orderDetail, updateScore and both
        // forms of cancelOrder used below.
        return new OnSiteMainPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initBinding() {
        // Assigns the same inflated binding to both fields, so the base class and this class work
        // on one view tree.
        baseBinding = binding = ActivityOrderDetailsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // All these views share the single onClick switch below, which dispatches by view id.
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvPj.setOnClickListener(this::onClick);
        binding.tvSfName.setOnClickListener(this::onClick);
        binding.tvCancleorder.setOnClickListener(this::onClick);
        binding.tvTs.setOnClickListener(this::onClick);
        binding.goPay.setOnClickListener(this::onClick);
        binding.lookAllFlowTv.setOnClickListener(this::onClick);
        binding.deliveryLy.setOnClickListener(this::onClick);

        // Stars react to taps only while the stored score is 0. The 0-based position becomes a
        // 1-based score, so tapping the third star (position 2) sets nowScore and the highlighted
        // count to 3.
        binding.startView.setStoreItemOnClickListener(new StoreItemOnClickListener() {
            @Override
            public void onClick(int position) {
                if (selectOrder.score == 0) {
                    nowScore = position + 1;
                    binding.startView.setCheckStarCount(position + 1);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the id and starts the load. Nothing is shown until orderDetailResult arrives with
        // success.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
            getPresenter().orderDetail(orderId);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            orderId = intent.getIntExtra("orderId", -1);
            getPresenter().orderDetail(orderId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            // 评价
            case R.id.tv_pj:
                // Sends the current nowScore. The outcome comes back through updateScoreResult.
                if (selectOrder != null) {
                    getPresenter().updateScore(selectOrder, nowScore);
                } else {
                    ToastUtils.showShort("订单失效，请刷新");
                }
                break;
            case R.id.tvSfName:
                // The call dialog opens only when a technician phone number is present. Otherwise
                // a toast says no technician has been matched yet.
                if (selectOrder != null && !StringUtils.isEmpty(selectOrder.visitMobile)) {
                    lxSfDialog();
                } else {
                    ToastUtils.showShort("未匹配师傅，请耐心等待");
                }
                break;
            case R.id.tv_cancleorder:
                if (selectOrder != null) {
                    // The dialog text depends on orderStatus: 3 shows a "contact us" message,
                    // while any other value asks the user to confirm cancellation. The OK handler
                    // below branches on the same test.
                    DialogUtils.generalDialogCommon(this, selectOrder.orderStatus != 3 ? "您确定取消订单吗？" :
                            "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "取消订单", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String text) {
                            // selectOrder is read again at confirm time, so a reload that finished
                            // while the dialog was open acts on the newer order.
                            if (selectOrder != null) {
                                // Any status other than 3 cancels through the presenter, and the
                                // result lands in cancelOrderResult. Status 3 files a support
                                // request instead.
                                if (selectOrder.orderStatus != 3) {
                                    // 确认取消
                                    getPresenter().cancelOrder(selectOrder);
                                } else {
                                    if (selectOrder != null) {
                                        // Store type 2 posts an advice record (type 5, keyed by
                                        // the order id) straight to the API. Every other store
                                        // type opens UserReportActivity with 3 and the order id.
                                        if (selectOrder.getStoreType() == 2) {
                                            FeedBackBody body = new FeedBackBody();
                                            body.bid = selectOrder.id + "";
                                            body.type = 5;
                                            // The request runs on the io scheduler and the result
                                            // is handled on the main thread, so the dialog in the
                                            // success branch can touch UI.
                                            ApiUtil.getApiInstance().createAdvice(body)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(result -> {
                                                        // A null result ends here with nothing shown.
                                                        if (result == null) {
                                                            return;
                                                        }
                                                        // 提交工单成功
                                                        if (result.getC() == 0) {
                                                            // A result code of 0 counts as success. The server's
                                                            // message is shown when it is non-empty, otherwise a
                                                            // fixed acknowledgement text.
                                                            String content = StringUtils.isEmpty(result.getM()) ? "您的诉求已收到，马上为您安排客服处理，稍后请注意接听来电" : result.getM();
                                                            // 弹窗
                                                            DialogUtils.generalSingleDialogCommon(OrderDetailsActivity.this, content, "提示", "知道了", null);
                                                        }
                                                    }, e -> {

                                                    });
                                        } else {
                                            UserReportActivity.actionStartFeedBackCustom(OrderDetailsActivity.this, 3, selectOrder.id + "");
                                        }
                                    }
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("暂无订单");
                }
                break;
            case R.id.tv_ts:
                if (selectOrder != null) {
                    // The complaint screen receives the order and a callback that shows a toast
                    // once the complaint has been sent.
                    OnSiteOrderComplaintActivity.jumpTo(this, selectOrder, bean -> ToastUtils.showShort("建议发送成功，请等待处理"));
                }
                break;
            case R.id.go_pay:
                // Payment needs the package com.tencent.mm to be installed. If it is missing, a
                // toast is shown and the method returns before any screen opens.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils.showShort("微信未安装");
                    return;
                }
                // The pay screen receives only a ServiceBean carrying price and name, serialized
                // with Gson, plus the order number. The other arguments are passed as null or 0.
                OnsiteServiceResult.ServiceBean bean = new OnsiteServiceResult.ServiceBean();
                bean.priceYuan = selectOrder.totalMoneyYuan;
                bean.name = selectOrder.serviceName;
                OnSiteGoodsPayActivity.jumpTo(OrderDetailsActivity.this, GsonUtils.toJson(bean),
                        null, null,
                        selectOrder.orderNo, 0, null);
                // Closes any open OrderListActivity after the pay screen is started.
                ActivityUtils.finishActivity(OrderListActivity.class);
                break;
            case R.id.look_all_flow_tv:
                // Hands the whole record list to the full-history screen. The inline flow below
                // shows at most the first two records.
                OrderDetailsDataActivity.launcher(this, selectOrder.orderRecordsList);
                break;

            case R.id.delivery_ly:
                // Opens the location screen for the current order.
                LocationGapActivity.jumpTo(mActivity, selectOrder);
                break;
            default:
                break;
        }
    }


    @Override
    public void orderDetailResult(boolean success, OnsiteOrderDetailResult orderDetailResult) {
        // Only a successful result with a non-null order fills the screen. Any other result falls
        // through to the bottom-bar check at the end of the method.
        if (success && orderDetailResult != null && orderDetailResult.order != null) {
            selectOrder = orderDetailResult.order;
            // Stops any countdown from an earlier load, so a reload never runs two tick chains.
            // The countdown restarts further down if the new config asks for it.
            cancelDismissTask();

            binding.linContent.setVisibility(View.VISIBLE);

            // Order types 3 and 4 show a short layout: time, name, number, price and discount. The
            // early return skips address, technician, status config, goods, flow and the
            // bottom-bar check at the end.
            if (selectOrder.orderType == 3 || selectOrder.orderType == 4) {
                binding.linDtime.setVisibility(View.GONE);
                String dateText = TimeUtils.millis2String(selectOrder.createTime, "yyyy/MM/dd HH:mm");
                binding.tvCtime.setText(String.format("%s", dateText));
                binding.tvName.setText(selectOrder.serviceName);
                binding.tvOrderNo.setText(selectOrder.orderNo);
                // Prices pass through CommonUtils.moneyFtoY before display. A discountFee of 0
                // shows the "no coupon used" text instead of a negative amount.
                binding.priceTv.setText("¥" + CommonUtils.moneyFtoY(selectOrder.totalMoney));
                binding.discountFeeTv.setText(selectOrder.discountFee == 0 ? "未使用优惠券" : "-¥" + CommonUtils.moneyFtoY(selectOrder.discountFee));
                return;
            }

            // Every other order type shows the address block and the full set of sections below.
            binding.addressLy.setVisibility(View.VISIBLE);
            binding.priceTv.setText("¥" + CommonUtils.moneyFtoY(selectOrder.totalMoney));
            binding.discountFeeTv.setText(selectOrder.discountFee == 0 ? "未使用优惠券" : "-¥" + CommonUtils.moneyFtoY(selectOrder.discountFee));

            String dateText = TimeUtils.millis2String(selectOrder.createTime, "yyyy/MM/dd HH:mm");
            binding.tvCtime.setText(String.format("%s", dateText));
            binding.tvName.setText(selectOrder.serviceName);
            binding.tvAddress.setText(selectOrder.receiveAddress);
            binding.tvNamePhone.setText(selectOrder.receiveName + "  " + selectOrder.receiveMobile);
            binding.tvOrderNo.setText(selectOrder.orderNo);
            // The description row is shown only when orderDesc is non-empty.
            if (!StringUtils.isEmpty(selectOrder.orderDesc)) {
                binding.linDes.setVisibility(View.VISIBLE);
                binding.tvDesc.setText(selectOrder.orderDesc);
            } else {
                binding.linDes.setVisibility(View.GONE);
            }
            // The technician row needs both a name and a phone number.
            if (!StringUtils.isEmpty(selectOrder.visitName) && !StringUtils.isEmpty(selectOrder.visitMobile)) {
                binding.linSfMsg.setVisibility(View.VISIBLE);
                String userCard = selectOrder.visitName;
                String str = String.format("%s  %s", userCard, selectOrder.visitMobile);
                SpannableStringBuilder spb = new SpannableStringBuilder(str);
                // The string is name, two spaces, then phone. The colour span starts at name
                // length + 1, so for a 2-character name the colour covers index 3 onward: the
                // second space and the whole number.
                spb.setSpan(new ForegroundColorSpan(Color.parseColor("#FCC000")), userCard.length() + 1, str.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.tvSfName.setText(spb);
            } else {
                binding.linSfMsg.setVisibility(View.GONE);
            }
            // The delivery-time row is shown only when deliveryTimeStr is non-empty.
            if (!StringUtils.isEmpty(selectOrder.deliveryTimeStr)) {
                binding.linDtime.setVisibility(View.VISIBLE);
                binding.tvDtime.setText(selectOrder.deliveryTimeStr);
            } else {
                binding.linDtime.setVisibility(View.GONE);
            }
            // Order type 5 labels the time as "送达时间" (delivery time). Other types use "预期服务时间"
            // (expected service time).
            binding.tvServiceTime.setText(selectOrder.orderType == 5 ? "送达时间" : "预期服务时间");
            // A payType of 0 reads "线下支付" (pay offline). Any other value reads "线上支付" (pay
            // online).
            binding.tvPaytype.setText(selectOrder.payType == 0 ? "线下支付" : "线上支付");

            // The server's status config drives the title, the pay, cancel and rate controls, the
            // countdown and the delivery row. When it is null, those views keep whatever state
            // they already had.
            if (selectOrder.orderStatusConfig != null) {
                binding.tvTitle.setText(selectOrder.orderStatusConfig.orderStatusStr + "");
                binding.goPay.setVisibility(selectOrder.orderStatusConfig.payButton ? View.VISIBLE : View.GONE);
                binding.tvCancleorder.setVisibility(selectOrder.orderStatusConfig.cancelButton ? View.VISIBLE : View.GONE);
                // 评价相关的，展示
                binding.linPj.setVisibility(selectOrder.orderStatusConfig.evaluateButton ? View.VISIBLE : View.GONE);
                // The countdown starts from the current wall-clock time and the order's timeOut.
                // startDismissTask posts the first tick right away.
                if (selectOrder.orderStatusConfig.countdownButton) {
                    nowTime = System.currentTimeMillis();
                    timeOut = selectOrder.timeOut;
                    startDismissTask();
                }

                // 配送信息
                binding.deliveryLy.setVisibility(selectOrder.orderStatusConfig.deliveryButton ? View.VISIBLE : View.GONE);

                // Both parts default to empty, so missing data just shortens the label.
                String distanceStr = "";
                String deliveryStr = "";
                // The distance is computed only when all four coordinate strings are non-empty.
                // They are parsed as doubles and passed to MapUtil.distanceStr.
                if (!StringUtils.isEmpty(selectOrder.visitLat) && !StringUtils.isEmpty(selectOrder.visitLon)
                        && !StringUtils.isEmpty(selectOrder.receiveLat) && !StringUtils.isEmpty(selectOrder.receiveLon)) {
                    distanceStr = MapUtil.distanceStr(Double.parseDouble(selectOrder.visitLat), Double.parseDouble(selectOrder.visitLon), Double.parseDouble(selectOrder.receiveLat), Double.parseDouble(selectOrder.receiveLon));
                }
                // The expected-time part gets a leading Chinese comma so it follows the distance
                // text. With both parts empty, the label ends right after its fixed prefix.
                deliveryStr = TextUtils.isEmpty(selectOrder.expectDeliveryTimeStr) ? "" : "，" + selectOrder.expectDeliveryTimeStr;
                binding.tvDelivery.setText("服务人员距离您大约" + distanceStr + deliveryStr);
            }
            // Rating setup runs only when the rating area is visible. An unrated order (score 0)
            // shows the submit button and preselects 5 stars. A rated order hides the button and
            // shows its stored score.
            if (binding.linPj.getVisibility() == View.VISIBLE) {
                binding.tvPj.setVisibility(selectOrder.score == 0 ? View.VISIBLE : View.GONE);
                binding.startView.setCheckStarCount(selectOrder.score == 0 ? 5 : selectOrder.score);
                binding.startView.refreshView();
                nowScore = selectOrder.score == 0 ? 5 : selectOrder.score;
                // Once the order has a score, returning true consumes every touch, so the star
                // view never sees taps. An unrated order lets touches through.
                binding.startView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // 已评价则拦截触摸
                        return selectOrder.score > 0;
                    }

                });
            }

            //初始化订单商品数据
            binding.linOrderGoodsView.removeAllViews();
            // The container was emptied on the line above, so a reload does not stack rows from
            // the previous result. Each detail item inflates one row with its name, quantity and
            // formatted amount.
            if (!CollectionUtils.isEmpty(selectOrder.detailList)) {
                for (int i = 0; i < selectOrder.detailList.size(); i++) {
                    CartCateringSubmitResult.DetailListDTO goodsBean = selectOrder.detailList.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_itemordergoods_price, null);
                    TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
                    TextView tvPrice = view.findViewById(R.id.tvGoosPrice);
                    TextView tvGoodsNum = view.findViewById(R.id.tvGoodsNum);
                    tvGoodsName.setText("" + goodsBean.serviceName);
                    tvGoodsNum.setText("  ×" + goodsBean.buyCount);
                    tvPrice.setText("¥" + CommonUtils.checkPriceStyle(CommonUtils.moneyFtoY(goodsBean.amount)));
                    binding.linOrderGoodsView.addView(view);
                }
            }
            // A deliveryType of -1 hides both delivery rows. Type 1 shows "自提" (self pickup) with
            // no price. Any other value shows "商家配送" (merchant delivery) plus the delivery price.
            if (selectOrder.getDeliveryType() == -1) {
                binding.linDeliveryprice.setVisibility(View.GONE);
                binding.linDeliverytype.setVisibility(View.GONE);
            } else {
                if (selectOrder.deliveryType == 1) {
                    binding.linDeliverytype.setVisibility(View.VISIBLE);
                    binding.linDeliveryprice.setVisibility(View.GONE);
                    binding.deliverytypeTv.setText("自提");
                } else {
                    binding.linDeliverytype.setVisibility(View.VISIBLE);
                    binding.linDeliveryprice.setVisibility(View.VISIBLE);
                    binding.deliverytypeTv.setText("商家配送");
                    binding.deliverypriceTv.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(selectOrder.deliveryPrice), 16, 16));
                }
            }
            //这里展示订单轨迹
            if (CollectionUtils.isNotEmpty(selectOrder.orderRecordsList)) {
                // The flow section shows up to two records: the record at index 0 in the first
                // slot and the one at index 1 in the second slot. An empty list hides the section.
                binding.flowLy.setVisibility(View.VISIBLE);
                // With two or more records, both slots and the first slot's left part are shown.
                // With exactly one record, the left part and the second slot are hidden further
                // down.
                if (selectOrder.orderRecordsList.size() > 1) {
                    binding.flowFirstLy.setVisibility(View.VISIBLE);
                    binding.flowFirstLeftLy.setVisibility(View.VISIBLE);
                    binding.flowSecondLy.setVisibility(View.VISIBLE);

                    binding.flowFirstRightTitleTv.setText(selectOrder.orderRecordsList.get(0).statusName);
                    binding.flowSecondRightTitleTv.setText(selectOrder.orderRecordsList.get(1).statusName);

                    // Status codes 12, 13, 14, 17 and 100 get custom content text. Any other code
                    // repeats statusName as the content.
                    if (selectOrder.orderRecordsList.get(0).status == 12 || selectOrder.orderRecordsList.get(0).status == 13 ||
                            selectOrder.orderRecordsList.get(0).status == 14 || selectOrder.orderRecordsList.get(0).status == 17 ||
                            selectOrder.orderRecordsList.get(0).status == 100) {
                        // Codes 12 and 13 show fixed texts, "客服安排中" (customer service arranging)
                        // and "安排完毕" (arrangement done). The record's data is still parsed from
                        // JSON.
                        if (selectOrder.orderRecordsList.get(0).status == 12) {
                            OrderDetailStatus12Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus12Bean.class);
                            String statusStr = "客服安排中";
                            binding.flowFirstRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(0).status == 13) {
                            OrderDetailStatus13Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus13Bean.class);
                            String statusStr = "安排完毕";
                            binding.flowFirstRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(0).status == 14) {
                            OrderDetailStatus14Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus14Bean.class);
                            // Builds the text piece by piece and marks one-character ranges for
                            // images. The prefix is 8 characters. With an avatar, one space is
                            // added (length 9), the span covers index 9, and a second space fills
                            // that slot (length 10).
                            String tempName = "已为您安排护士【";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null) {
                                if (!TextUtils.isEmpty(statusBean.avatarUrl)) {
                                    tempName += " ";
                                    spanList.add(new SpannBean(statusBean.avatarUrl, SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(10), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                                // Name and phone are appended back to back, with no separator
                                // between them.
                                if (!TextUtils.isEmpty(statusBean.nurseName)) {
                                    tempName += statusBean.nurseName;
                                }
                                if (!TextUtils.isEmpty(statusBean.phoneNumber)) {
                                    tempName += statusBean.phoneNumber;
                                }
                                if (!TextUtils.isEmpty(statusBean.IDPhotoUrl)) {
                                    // The ID photo's span starts at the current end of the text
                                    // and covers the space appended right after it, so the image
                                    // sits just after the name and phone.
                                    spanList.add(new SpannBean(statusBean.IDPhotoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                            }
                            // The closing bracket is added last, after every image slot, so the
                            // span offsets computed above stay valid.
                            String statusStr = tempName + "】";
                            // SpannUtils.setSpan receives the final text and the list of image
                            // ranges. Sizes were converted from dp to pixels when the beans were
                            // built.
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        } else if (selectOrder.orderRecordsList.get(0).status == 17) {
                            OrderDetailStatus17Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus17Bean.class);
                            // The text is 5 characters. With a photo, it becomes 6 after the first
                            // space, the span covers index 6, and the appended space makes it 7.
                            String statusStr = "服务进行中";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null && !TextUtils.isEmpty(statusBean.photoUrl)) {
                                statusStr += " ";
                                spanList.add(new SpannBean(statusBean.photoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        } else {
                            OrderDetailStatus100Bean orderDetailStatus100Bean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus100Bean.class);
                            // Code 100 keeps the server's statusName and may add a trading photo,
                            // using the same two-space pattern as code 17.
                            String statusStr = selectOrder.orderRecordsList.get(0).statusName;
                            List<SpannBean> spanList = new ArrayList<>();
                            if (orderDetailStatus100Bean != null && !TextUtils.isEmpty(orderDetailStatus100Bean.tradingPhoto)) {
                                statusStr += " ";
                                spanList.add(new SpannBean(orderDetailStatus100Bean.tradingPhoto, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        }
                    } else {
                        // Codes without special handling show statusName as both title and
                        // content.
                        binding.flowFirstRightContentTv.setText(selectOrder.orderRecordsList.get(0).statusName);
                    }
                    // Same rendering for the record at index 1, written into the second slot's
                    // content view.
                    if (selectOrder.orderRecordsList.get(1).status == 12 || selectOrder.orderRecordsList.get(1).status == 13 ||
                            selectOrder.orderRecordsList.get(1).status == 14 || selectOrder.orderRecordsList.get(1).status == 17 ||
                            selectOrder.orderRecordsList.get(1).status == 100) {
                        if (selectOrder.orderRecordsList.get(1).status == 12) {
                            OrderDetailStatus12Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(1).data, OrderDetailStatus12Bean.class);
                            String statusStr = "客服安排中";
                            binding.flowSecondRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(1).status == 13) {
                            OrderDetailStatus13Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(1).data, OrderDetailStatus13Bean.class);
                            String statusStr = "安排完毕";
                            binding.flowSecondRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(1).status == 14) {
                            // Same nurse text as the first slot: prefix, optional avatar, name,
                            // phone, optional ID photo, then the closing bracket.
                            OrderDetailStatus14Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(1).data, OrderDetailStatus14Bean.class);
                            String tempName = "已为您安排护士【";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null) {
                                if (!TextUtils.isEmpty(statusBean.avatarUrl)) {
                                    tempName += " ";
                                    spanList.add(new SpannBean(statusBean.avatarUrl, SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(10), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                                if (!TextUtils.isEmpty(statusBean.nurseName)) {
                                    tempName += statusBean.nurseName;
                                }
                                if (!TextUtils.isEmpty(statusBean.phoneNumber)) {
                                    tempName += statusBean.phoneNumber;
                                }
                                if (!TextUtils.isEmpty(statusBean.IDPhotoUrl)) {
                                    spanList.add(new SpannBean(statusBean.IDPhotoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                            }
                            String statusStr = tempName + "】";
                            SpannUtils.setSpan(this, binding.flowSecondRightContentTv, statusStr, spanList);
                        } else if (selectOrder.orderRecordsList.get(1).status == 17) {
                            // Same pattern as the first slot's code 17: "服务进行中", then optionally a
                            // space, an image slot and another space.
                            OrderDetailStatus17Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(1).data, OrderDetailStatus17Bean.class);
                            String statusStr = "服务进行中";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null && !TextUtils.isEmpty(statusBean.photoUrl)) {
                                statusStr += " ";
                                spanList.add(new SpannBean(statusBean.photoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowSecondRightContentTv, statusStr, spanList);
                        } else {
                            // Code 100 in the second slot keeps statusName and adds an optional
                            // trading-photo slot.
                            OrderDetailStatus100Bean orderDetailStatus100Bean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(1).data, OrderDetailStatus100Bean.class);
                            String statusStr = selectOrder.orderRecordsList.get(1).statusName;
                            List<SpannBean> spanList = new ArrayList<>();
                            if (orderDetailStatus100Bean != null && !TextUtils.isEmpty(orderDetailStatus100Bean.tradingPhoto)) {
                                statusStr += " ";
                                spanList.add(new SpannBean(orderDetailStatus100Bean.tradingPhoto, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowSecondRightContentTv, statusStr, spanList);
                        }
                    } else {
                        binding.flowSecondRightContentTv.setText(selectOrder.orderRecordsList.get(1).statusName);
                    }
                } else {
                    // Single-record layout: only the first slot is shown, without its left part.
                    binding.flowFirstLy.setVisibility(View.VISIBLE);
                    binding.flowFirstLeftLy.setVisibility(View.GONE);
                    binding.flowSecondLy.setVisibility(View.GONE);

                    binding.flowFirstRightTitleTv.setText(selectOrder.orderRecordsList.get(0).statusName);

                    // The same status codes get custom content as in the two-record branch.
                    if (selectOrder.orderRecordsList.get(0).status == 12 || selectOrder.orderRecordsList.get(0).status == 13 ||
                            selectOrder.orderRecordsList.get(0).status == 14 || selectOrder.orderRecordsList.get(0).status == 17 ||
                            selectOrder.orderRecordsList.get(0).status == 100) {

                        if (selectOrder.orderRecordsList.get(0).status == 12) {
                            OrderDetailStatus12Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus12Bean.class);
                            String statusStr = "客服安排中";
                            binding.flowFirstRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(0).status == 13) {
                            OrderDetailStatus13Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus13Bean.class);
                            String statusStr = "安排完毕";
                            binding.flowFirstRightContentTv.setText(statusStr);
                        } else if (selectOrder.orderRecordsList.get(0).status == 14) {
                            OrderDetailStatus14Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus14Bean.class);
                            String tempName = "已为您安排护士【";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null) {
                                if (!TextUtils.isEmpty(statusBean.avatarUrl)) {
                                    tempName += " ";
                                    spanList.add(new SpannBean(statusBean.avatarUrl, SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(10), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                                if (!TextUtils.isEmpty(statusBean.nurseName)) {
                                    // In this branch a space is inserted before the nurse name, so
                                    // a present name shifts the ID-photo span one character
                                    // further than in the two-record branch.
                                    tempName += " ";
                                    tempName += statusBean.nurseName;
                                }
                                if (!TextUtils.isEmpty(statusBean.phoneNumber)) {
                                    tempName += statusBean.phoneNumber;
                                }
                                if (!TextUtils.isEmpty(statusBean.IDPhotoUrl)) {
                                    spanList.add(new SpannBean(statusBean.IDPhotoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), tempName.length(), tempName.length() + 1));
                                    tempName += " ";
                                }
                            }
                            String statusStr = tempName + "】";
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        } else if (selectOrder.orderRecordsList.get(0).status == 17) {
                            OrderDetailStatus17Bean statusBean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus17Bean.class);
                            String statusStr = "服务进行中";
                            List<SpannBean> spanList = new ArrayList<>();
                            if (statusBean != null && !TextUtils.isEmpty(statusBean.photoUrl)) {
                                // Here the span starts right at the end of the 5-character text
                                // (index 5) and covers the single space appended after it. No
                                // leading space comes first.
                                spanList.add(new SpannBean(statusBean.photoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        } else {
                            OrderDetailStatus100Bean orderDetailStatus100Bean = GsonUtils.fromJson(selectOrder.orderRecordsList.get(0).data, OrderDetailStatus100Bean.class);
                            String statusStr = selectOrder.orderRecordsList.get(0).statusName;
                            List<SpannBean> spanList = new ArrayList<>();
                            // Code 100 here matches the other branches: a space, an image slot,
                            // then a space after statusName.
                            if (orderDetailStatus100Bean != null && !TextUtils.isEmpty(orderDetailStatus100Bean.tradingPhoto)) {
                                statusStr += " ";
                                spanList.add(new SpannBean(orderDetailStatus100Bean.tradingPhoto, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), statusStr.length(), statusStr.length() + 1));
                                statusStr += " ";
                            }
                            SpannUtils.setSpan(this, binding.flowFirstRightContentTv, statusStr, spanList);
                        }
                    } else {
                        // Other codes show statusName again as the content.
                        binding.flowFirstRightContentTv.setText(selectOrder.orderRecordsList.get(0).statusName);
                    }
                }
            } else {
                binding.flowLy.setVisibility(View.GONE);
            }
            // The coupon row is visible by default on each load. Type 3 hides it again below.
            binding.linCoupon.setVisibility(View.VISIBLE);
            // For type 3 the goods rows are rebuilt without prices, and a reference price replaces
            // the total. When reservationPriceType is 1, that price gets a "¥ " prefix; otherwise
            // it is shown bare.
            if (selectOrder.type == 3) {
                //初始化订单商品数据
                binding.linOrderGoodsView.removeAllViews();
                if (!CollectionUtils.isEmpty(selectOrder.detailList)) {
                    for (int i = 0; i < selectOrder.detailList.size(); i++) {
                        CartCateringSubmitResult.DetailListDTO goodsBean = selectOrder.detailList.get(i);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_itemordergoods_price, null);
                        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
                        TextView tvPrice = view.findViewById(R.id.tvGoosPrice);
                        TextView tvGoodsNum = view.findViewById(R.id.tvGoodsNum);
                        tvGoodsName.setText("" + goodsBean.serviceName);
                        tvGoodsNum.setText("  ×" + goodsBean.buyCount);
                        tvPrice.setText("");
                        binding.linOrderGoodsView.addView(view);
                    }
                }
                if (selectOrder.reservationPriceType == 1) {
                    binding.priceTv.setText("¥ " + selectOrder.referencePrice);
                } else {
                    binding.priceTv.setText(selectOrder.referencePrice + "");
                }
                // The price label changes to "参考价" (reference price) for this type.
                binding.tvPriceDesc.setText("参考价");
                binding.linCoupon.setVisibility(View.GONE);
            }
        }

        // The bottom bar is shown when at least one of pay or cancel is visible. This also runs
        // after a failed load, but not after the early return for order types 3 and 4.
        if (binding.goPay.getVisibility() == View.GONE && binding.tvCancleorder.getVisibility() == View.GONE) {
            binding.linBottomOp.setVisibility(View.GONE);
        } else {
            binding.linBottomOp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateScoreResult(OnsiteOrderListResult.OrderListBean order, boolean success) {
        // Stores the returned order, so the star tap handler and the touch listener read its score
        // from now on. Hiding tv_pj stops a second submission from this screen.
        if (success && order != null) {
            selectOrder = order;
            ToastUtils.showShort("评价成功");
            binding.tvPj.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelOrderResult(boolean success, OnsiteOrderListResult.OrderListBean order, String msg) {
        // On success, records the cancellation with CountlyUtil and leaves the screen. On failure,
        // shows the presenter's message.
        if (success && order != null) {
            CountlyUtil.serviceOrderCancleClick(order.orderNo);
            onBackPressed();
        } else {
            ToastUtils.showShort(msg);
        }
    }


    /**
     * Asks the user to confirm the technician's number. On OK, a ready SIM card is required, then
     * the call permission is checked, and only after that is the call placed.
     */
    private void lxSfDialog() {
        if (selectOrder == null) {
            return;
        }
        DialogUtils.generalDialogCommon(this, String.format("即将拨打此号码\n电话：%s", selectOrder.visitMobile), "联系师傅", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
            @Override
            public void onOkClick(String text) {
                if (PhoneUtils.isSimCardReady()) {
                    CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE,
                            "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                                @Override
                                public void onSuccess(Object result) {
                                    PhoneUtils.call(selectOrder.visitMobile);
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {

                                }
                            });
                } else {
                    ToastUtils.showShort("请插入sim卡或用手机拨叫");
                }
            }
        });
    }

    // 待付款倒计时，超时后自动取消订单
    private Handler handler = new Handler() {
        // Handles message 1 after the default dispatch. Each tick either requests cancellation or
        // shows the remaining time and queues the next tick 1000 ms later. For example, a gap of
        // 65000 shows "待付款 01:05", nowTime moves up 1000, and the next tick shows 01:04.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    // Makes sure the title is visible, because a successful timeout cancellation
                    // hides it.
                    if (binding.tvTitle.getVisibility() != View.VISIBLE) {
                        binding.tvTitle.setVisibility(View.VISIBLE);
                    }
                    if (timeOut - nowTime < 1000) {
                        // 取消订单
                        if (selectOrder != null) {
                            // This id-based cancel reports through its own callback rather than
                            // cancelOrderResult. Success hides the title and leaves the screen;
                            // failure shows the error text.
                            getPresenter().cancelOrder(selectOrder.id, new CommonCallBack<Integer>() {
                                @Override
                                public void onSuccess(Integer result) {
                                    binding.tvTitle.setVisibility(View.GONE);
                                    onBackPressed();
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    ToastUtils.showShort(errorMsg);
                                }
                            });
                        }
                    } else {
                        binding.tvTitle.setText("待付款 " + generateTime(timeOut - nowTime));
                        nowTime += 1000;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Clears any queued ticks before posting an immediate one, so at most one tick chain runs.
     */
    private void startDismissTask() {
        cancelDismissTask();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Removes queued ticks with what == 1. orderDetailResult calls it before each rebuild.
     */
    public void cancelDismissTask() {
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once there is at least one hour. For example,
     * 3725000 ms is 3725 s, which gives 1 h 2 min 5 s, so "01:02:05"; 65000 ms gives "01:05".
     * Hours are not wrapped at 24.
     */
    public static String generateTime(long millis) {
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending tick and callback, then nulls the field. startDismissTask and
        // cancelDismissTask check for null before use.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page record under this class's simple name. onPause ends the same
        // record, so each visible period is counted once.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
