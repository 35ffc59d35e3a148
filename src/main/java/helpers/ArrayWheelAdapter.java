/*
 * Supplies a wheel with the row count, row texts and row views of a fixed array; getItem builds
 * each row from getItemText, so the rows and their texts always agree. Callers set itemLayoutId
 * and itemTextId after construction, and these decide whether rows are inflated or built as plain
 * text views.
 */
package helpers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.barrel_sake.bean.CityBean;
import com.example.barrel_sake.bean.DistrictBean;
import com.example.barrel_sake.bean.ProvinceBean;

/**
 * Wheel adapter over an array of provinces, cities or districts. Each row is itemLayoutId
 * inflated, with the name written into its itemTextId view; with no layout set, a plain TextView.
 */
public class ArrayWheelAdapter<T> {
    public final Context context;
    public final T[] items;
    /**
     * Zero means no layout: getItem then builds a centred TextView itself.
     */
    public int itemLayoutId;
    /**
     * Zero means the inflated layout's root must itself be the TextView, or the cast in getItem
     * fails.
     */
    public int itemTextId;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * The name shown for the item at index: province, city or area name, else its text.
     */
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null rather than throwing, which getItem turns into an empty
        // row.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        if (item instanceof ProvinceBean) {
            return ((ProvinceBean) item).getProvince();
        }
        if (item instanceof CityBean) {
            return ((CityBean) item).getCity();
        }
        if (item instanceof DistrictBean) {
            return ((DistrictBean) item).getArea();
        }
        // Other types use toString; a null entry gives null and so an empty row.
        return item == null ? null : item.toString();
    }

    /**
     * The row view of the item at index. An index outside the array gives an empty row, used to
     * pad the wheel above the first and below the last item.
     */
    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        if (itemLayoutId != 0) {
            // With attachToRoot false the wheel adds the row itself, while parent still supplies
            // the layout params.
            view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            textView = itemTextId != 0 ? (TextView) view.findViewById(itemTextId) : (TextView) view;
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            // The padding is in pixels, 24 above and below, while the text size of 16 is in sp.
            textView.setPadding(0, 24, 0, 24);
            view = textView;
        }
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        return view;
    }
}
