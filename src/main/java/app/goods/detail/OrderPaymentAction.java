/*
 * Serves unrelated roles chosen by type, each using the shared value and target fields
 * differently. In the payment roles value is the order id and target the activity. Type 6 reads
 * header lines from a BufferedSource, with value as the remaining line budget. Type 7 is a bit set
 * stored 64 bits per link: an index i of 64 or more goes to the child link in target as i - 64,
 * and inserts and removes carry the boundary bit between links so the chain acts as one sequence.
 */
package app.goods.detail;

import http.ApiClient;
import app.event.MessageEvent;
import app.listeners.OfflinePayCallback;

import android.content.Intent;
import android.os.Bundle;

import okio.BufferedSource;
import okhttp3.Headers;
import okhttp3.internal.Internal;

import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.EOFException;
import java.util.HashMap;

/**
 * 订单支付动作类
 *
 * type == 0：确认支付（ConfirmPaymentActivity）
 * 其他 type：跳转上传支付凭证（AmountPaymentActivity）
 * type == 6：从数据源逐行读取头部
 * type == 7：可链接的 64 位位集合
 */
public final class OrderPaymentAction implements OfflinePayCallback {

    public final int type;
    // 订单id、位数据或读取上限
    public long value;
    // 对应的Activity、下一级位集合或数据源
    public Object target;

    /**
     * For the payment roles, target must be a ConfirmPaymentActivity when type is 0, and an
     * AmountPaymentActivity for any other type that reaches onConfirm.
     */
    public OrderPaymentAction(Object target, long value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    private final void doNothing() {}

    /**
     * 确认事件
     */
    @Override
    public void onConfirm() {
        switch (type) {
            case 0:
                {
                    ConfirmPaymentActivity activity = (ConfirmPaymentActivity) target;
                    HashMap<String, Object> map = new HashMap<>();
                    // Kept in a local so the same id goes both to the request and to
                    // UploadReceiptObserver, which passes it on to the receipt upload screen.
                    long orderId = this.value;
                    map.put("orderId", orderId);
                    Observable observable = ApiClient.indexService().confirmPayment(map);
                    ActivityEvent event = ActivityEvent.DESTROY;
                    observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, event)).compose(activity.threadTransformer)
                            .compose(new LoadingTransformer(activity, true, 0)).subscribe(new UploadReceiptObserver(activity, activity, orderId));
                    return;
                }
            default:
                {
                    AmountPaymentActivity activity = (AmountPaymentActivity) target;
                    Intent intent = new Intent(activity, UploadPaymentReceiptActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putLong("orderId", this.value);
                    intent.putExtras(bundle);
                    activity.payResultLauncher.launch(intent);
                    return;
                }
        }
    }

    /**
     * 取消事件
     */
    @Override
    public void onCancel() {
        switch (type) {
            case 0:
                // Only type 0 reacts to a cancel: it posts a refresh event on the default EventBus
                // so subscribers to "refresh_purchase_orders" can reload.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("refresh_purchase_orders"));
                return;
            default:
                return;
        }
    }

    /**
     * 从数据源读取头部
     *
     * @param source 数据源
     */
    public OrderPaymentAction(BufferedSource source) {
        this.type = 6;
        this.target = source;
        // Sets a line budget of 262144 characters (256 KiB), which readHeaders draws down as it
        // reads lines.
        this.value = 262144;
    }

    /**
     * 创建空的位集合
     */
    public OrderPaymentAction() {
        this.type = 7;
        this.value = 0L;
    }

    /**
     * 清空所有位
     */
    public void clearAll() {
        this.value = 0L;
        OrderPaymentAction secondLevel = (OrderPaymentAction) this.target;

        if (secondLevel != null) {
            secondLevel.clearAll();
        }
    }

    /**
     * 计算小于某个索引的所有位的总数
     *
     * @param index 需要计算的位索引
     * @return 小于给定索引的所有位的总数
     */
    public int countBitsBelow(int index) {
        OrderPaymentAction secondLevel = (OrderPaymentAction) this.target;
        if (secondLevel == null) {
            // Handled separately because Java keeps only the low six bits of a long shift count:
            // 1L << 64 equals 1L, so the mask would become 0 and count nothing.
            if (index >= 64) {
                return Long.bitCount(this.value);
            } else {
                return Long.bitCount(this.value & ((1L << index) - 1L));
            }
        }

        if (index < 64) {
            return Long.bitCount(this.value & ((1L << index) - 1L));
        }
        // Counts all 64 bits of this link plus the child's bits below index - 64; for index 70
        // that is this link's full count plus the child's bits 0 to 5.
        return secondLevel.countBitsBelow(index - 64) + Long.bitCount(this.value);
    }

    public void clearBit(int index) {
        if (index < 64) {
            this.value &= ~(1L << index);
        } else {
            OrderPaymentAction child = (OrderPaymentAction) target;
            if (child != null) {
                child.clearBit(index - 64);
            }
        }
    }

    public void checkChild() {
        if ((OrderPaymentAction) target == null) {
            target = new OrderPaymentAction();
        }
    }

    public boolean getBit(int index) {
        if (index < 64) {
            return (this.value & (1L << index)) != 0L;
        } else {
            // Reading past the end of the chain creates empty links through checkChild, so a read
            // can lengthen the chain.
            checkChild();
            return ((OrderPaymentAction) target).getBit(index - 64);
        }
    }

    public void insertBit(int index, boolean value) {
        if (index < 64) {
            boolean isRotation = (this.value & (1L << 63)) != 0;
            long nextPosition = this.value;
            long mask = (1L << index) - 1L;
            // Bits from index upward move up one place and lower bits stay put: for 0b101 and
            // index 1 the result is 0b1001, and setting the new bit gives 0b1011.
            this.value = (nextPosition & ~mask) << 1 | nextPosition & mask;

            if (value) {
                setBit(index);
            } else {
                clearBit(index);
            }

            // The child must shift even when the carried bit is 0, so its bits keep their place
            // after this link; a missing child is created only to hold a carried 1.
            if (isRotation || (OrderPaymentAction) target != null) {
                checkChild();
                ((OrderPaymentAction) target).insertBit(0, isRotation);
            }
        } else {
            checkChild();
            ((OrderPaymentAction) target).insertBit(index - 64, value);
        }
    }

    public boolean removeBit(int index) {
        if (index < 64) {
            long bits = 1L << index;
            long initialBits = this.value;

            boolean currBit = (initialBits & bits) != 0L;
            long newBits = initialBits & ~bits;

            this.value = newBits;
            long mask = bits - 1L;
            // The removed bit was cleared first and the lower bits are masked off, so rotating by
            // one brings nothing round into bit 63. Removing index 1 from 0b1011 gives 0b101.
            long extractedAndShiftedBits = Long.rotateRight(newBits & ~mask, 1);
            this.value = (newBits & mask) | extractedAndShiftedBits;

            OrderPaymentAction secondLevel = (OrderPaymentAction) this.target;
            if (secondLevel != null) {
                // Bit 63, left clear by the rotation, takes the child's bit 0 before the child
                // drops that bit, so the sequence stays contiguous across links.
                if (secondLevel.getBit(0)) {
                    setBit(63);
                }
                ((OrderPaymentAction) target).removeBit(0);
            }

            return currBit;
        } else {
            checkChild();
            return ((OrderPaymentAction) target).removeBit(index - 64);
        }
    }

    public void setBit(int index) {
        if (index >= 64) {
            checkChild();
            ((OrderPaymentAction) target).setBit(index - 64);
        } else {
            this.value |= (1L << index);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 7:
                OrderPaymentAction child = (OrderPaymentAction) this.target;
                if (child == null) {
                    return Long.toBinaryString(value);
                } else {
                    // Higher links are printed first, with "xx" between links; Long.toBinaryString
                    // drops leading zeros, so one link's part can be shorter than 64 digits.
                    return child.toString() + "xx" + Long.toBinaryString(this.value);
                }
            default:
                return super.toString();
        }
    }

    public Headers readHeaders() throws java.io.IOException {
        Headers.Builder headers = new Headers.Builder();
        while (true) {
            // Each line is limited to the remaining budget in value; readUtf8LineStrict throws
            // EOFException when no line ending comes within that limit or the source ends.
            String line = ((BufferedSource) target).readUtf8LineStrict(value);
            value -= line.length();
            // An empty line ends the header block; breaking here also keeps the charAt(0) below
            // from being called on an empty string.
            if (line.length() == 0) {
                break;
            }
            // The search starts at index 1, so a leading colon stays part of the name: ":path:/a"
            // splits into ":path" and "/a".
            int index = line.indexOf(':', 1);
            if (index != -1) {
                String header = line.substring(0, index);

                String headerValue = line.substring(index + 1);

                headers.add(header, headerValue);
            } else if (line.charAt(0) == ':') {
                String headerValue = line.substring(1);

                Internal.addHeaderLenient(headers, "", headerValue);
            } else {
                Internal.addHeaderLenient(headers, "", line);
            }
        }
        return headers.build();
    }
}
