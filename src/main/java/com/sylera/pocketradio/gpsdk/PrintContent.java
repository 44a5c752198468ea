/*
 * Turns an order, a catering item or an ingredient bill into ESC/POS command bytes for a receipt
 * printer. Each builder makes a fresh Esc writer and chains alignment, bold, GBK text lines and an
 * optional raster image onto that writer's byte Vector. It ends with cut(), which returns the
 * Vector. Null or empty text adds nothing, so unlabelled missing fields drop out. The order
 * receipt takes its header, footer and bitmap from ReceiptContentManager.
 */
package com.sylera.pocketradio.gpsdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.ReceiptContentResult;
import com.sylera.pocketradio.manage.ReceiptContentManager;
import com.sylera.pocketradio.model.bean.ShopOrder;
import com.sylera.pocketradio.model.bean.XxcItemBean;
import com.sylera.pocketradio.model.bean.XxcPrintIngredientBillBean;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/** ESC/POS bytes of the console's receipts: an order, a catering label, an ingredient bill. */
public class PrintContent {

    /** The bill the console's test print sends. */
    public static final String ingredStr = "[{\"id\":0,\"name\":\"测试打印\",\"num\":1,\"buyNum\":1,\"remark\":\"打印机测试\","
            + "\"handIngredients\":\"[{\\\"basename\\\":\\\"米饭\\\",\\\"ingredientsDosage\\\":\\\"100\\\",\\\"ingredientsUnit\\\":\\\"克\\\"}]\","
            + "\"autoIngredients\":\"[]\"}]";

    /**
     * String.getBytes swaps any character GBK cannot map for a replacement byte instead of
     * failing.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Widest raster sent, in dots; a wider bitmap is scaled down to it.
     */
    private static final int MAX_DOTS = 384;
    private static final String LINE = "--------------------------------";

    public static Vector<Byte> getReceipt(OnsiteOrderListResult.OrderListBean order) {
        Esc esc = new Esc();
        ReceiptContentResult content = ReceiptContentManager.getReceiptContentResult();
        // With no receipt content the header is skipped, since text(null) writes nothing.
        esc.center().bold(true).text(content == null ? null : content.top).bold(false).left();
        esc.text(order.storeName).text("订单号：" + nz(order.orderNo)).text("下单时间：" + time(order.createTime)).text(LINE);
        if (order.detailList != null) {
            for (CartCateringSubmitResult.DetailListDTO d : order.detailList) {
                // For example, amount 1250 prints as ¥12.50; without a detail list, only the
                // service name prints.
                esc.text(nz(d.serviceName) + "  x" + d.buyCount + "  " + yuan(d.amount));
            }
        } else {
            esc.text(nz(order.serviceName));
        }
        // A preformatted yuan string wins; only when it is empty is totalMoney converted from fen.
        esc.text(LINE).text("合计：" + (TextUtils.isEmpty(order.totalMoneyYuan) ? yuan(order.totalMoney) : order.totalMoneyYuan));
        if (!TextUtils.isEmpty(order.orderDesc)) esc.text("备注：" + order.orderDesc);
        // With name and mobile both null this line is a single space, which is not empty, so it
        // still prints.
        esc.text(nz(order.receiveName) + " " + nz(order.receiveMobile)).text(order.receiveAddress).text(LINE);
        esc.center().text(content == null ? null : content.bottom)
                .image(ReceiptContentManager.getInstance().getReceiptBitmap());
        return esc.cut();
    }

    public static Vector<Byte> getXxcReceipt(XxcItemBean item) {
        Esc esc = new Esc();
        esc.center().bold(true).text(item.titleName).bold(false).left().text(item.content);
        if (item.orderList != null) {
            for (ShopOrder o : item.orderList) {
                esc.text(LINE).text("编号：" + nz(o.orderNo)).text(nz(o.receiveName) + " " + nz(o.receiveMobile))
                        .text(o.portionSize).text(o.orderDesc);
            }
        }
        esc.center().image(item.bitmap);
        return esc.cut();
    }

    public static Vector<Byte> getXxcIngredientReceipt(XxcPrintIngredientBillBean bill) {
        Esc esc = new Esc();
        esc.center().bold(true).text(bill.name).bold(false).left()
                .text("份数：" + bill.num + "  购买：" + bill.buyNum).text(LINE);
        ingredients(esc, bill.handIngredients);
        ingredients(esc, bill.autoIngredients);
        if (!TextUtils.isEmpty(bill.remark)) esc.text(LINE).text("备注：" + bill.remark);
        return esc.cut();
    }

    /** One line per ingredient of a JSON list {basename, ingredientsDosage, ingredientsUnit}. */
    private static void ingredients(Esc esc, String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONArray list = new JSONArray(json);
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                // optString gives "" for a missing key;
                // {basename:"rice",ingredientsDosage:"100",ingredientsUnit:"g"} prints "rice
                // 100g".
                esc.text(o.optString("basename") + "  " + o.optString("ingredientsDosage") + o.optString("ingredientsUnit"));
            }
        } catch (Exception e) {
            // On a JSON error the raw string prints as one line, after any ingredient lines
            // already written.
            esc.text(json);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Converts fen to yuan with two decimals, e.g. 1999 gives ¥19.99.
     */
    private static String yuan(long fen) {
        return String.format(Locale.CHINA, "¥%.2f", fen / 100.0);
    }

    private static String time(long millis) {
        // A zero or negative time prints nothing after the label; otherwise the time is formatted
        // in the device's default time zone.
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A small ESC/POS writer. */
    private static final class Esc {
        private final Vector<Byte> out = new Vector<>();

        Esc() {
            // ESC @ resets the printer, so each receipt starts from default alignment and weight.
            add(0x1B, 0x40);
        }

        private Esc add(int... bytes) {
            for (int b : bytes) out.add((byte) b);
            return this;
        }

        Esc center() {
            return add(0x1B, 0x61, 1);
        }

        Esc left() {
            return add(0x1B, 0x61, 0);
        }

        Esc bold(boolean on) {
            return add(0x1B, 0x45, on ? 1 : 0);
        }

        Esc text(String s) {
            if (TextUtils.isEmpty(s)) return this;
            for (byte b : (s + "\n").getBytes(GBK)) out.add(b);
            return this;
        }

        /** GS v 0: the bitmap as 1-bit raster, dark pixels printed, at most MAX_DOTS wide. */
        Esc image(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0) return this;
            // Height keeps the ratio, e.g. 768x200 becomes 384x100.
            Bitmap b = bitmap.getWidth() > MAX_DOTS
                    ? Bitmap.createScaledBitmap(bitmap, MAX_DOTS, bitmap.getHeight() * MAX_DOTS / bitmap.getWidth(), false)
                    : bitmap;
            // Rows pack 8 pixels per byte, rounded up: width 100 needs 13 bytes, the last 4 bits
            // being padding.
            int w = b.getWidth(), h = b.getHeight(), rowBytes = (w + 7) / 8;
            // GS v 0 in normal mode, then width in bytes and height in dots, each as low byte then
            // high byte: height 300 sends 0x2C, 0x01.
            add(0x1D, 0x76, 0x30, 0, rowBytes & 0xFF, rowBytes >> 8, h & 0xFF, h >> 8);
            for (int y = 0; y < h; y++) {
                for (int xb = 0; xb < rowBytes; xb++) {
                    int v = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xb * 8 + bit;
                        if (x < w) {
                            int p = b.getPixel(x, y);
                            int lum = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                            // A pixel prints when mostly opaque and darker than mid grey by
                            // 30/59/11 weighting, so transparent pixels stay white; bits go most
                            // significant first, so bit 0 sets 0x80.
                            if (Color.alpha(p) > 127 && lum < 128) v |= 0x80 >> bit;
                        }
                    }
                    out.add((byte) v);
                }
            }
            return add('\n');
        }

        /** Feeds past the cutter and cuts. */
        Vector<Byte> cut() {
            // ESC d feeds 4 lines, then GS V with mode 1 cuts.
            add(0x1B, 0x64, 4);
            add(0x1D, 0x56, 1);
            return out;
        }
    }
}
