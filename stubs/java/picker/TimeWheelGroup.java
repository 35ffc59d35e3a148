// Stand-in for Android-PickerView's WheelTime, which no registry serves, under the name the app
// gives it: six wheels (year, month, day, hour, minute, second) that it adds side by side into the
// given LinearLayout, showing those whose flag is set. The day wheel follows the picked year and
// month. The wheels are public under the names the app reads.
package picker;

import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimeWheelGroup {
    public final WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel;
    private final WheelView[] wheels;
    private int firstYear;

    public TimeWheelGroup(LinearLayout view, boolean[] shown, int textSize) {
        wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(view.getContext());
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            view.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        yearWheel = wheels[0];
        monthWheel = wheels[1];
        dayWheel = wheels[2];
        hourWheel = wheels[3];
        minuteWheel = wheels[4];
        secondWheel = wheels[5];
        yearWheel.e = index -> updateDays();
        monthWheel.e = index -> updateDays();
    }

    private static WheelAdapter<Integer> range(int from, int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return from + index;
            }
        };
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int day = dayWheel.getCurrentItem();
        dayWheel.setAdapter(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        dayWheel.setCurrentItem(day);
    }

    /** Shows the given time; month counts from 0 as in Calendar. */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        // The year wheel always spans 201 years, starting at 1900, or at the given year when that
        // is earlier. WheelTime instead uses its own start and end years, which are 1900 to 2100
        // unless they are set.
        firstYear = Math.min(year, 1900);
        yearWheel.setAdapter(range(firstYear, firstYear + 200));
        yearWheel.setCurrentItem(year - firstYear);
        monthWheel.setAdapter(range(1, 12));
        monthWheel.setCurrentItem(month);
        updateDays();
        dayWheel.setCurrentItem(day - 1);
        hourWheel.setAdapter(range(0, 23));
        hourWheel.setCurrentItem(hours);
        minuteWheel.setAdapter(range(0, 59));
        minuteWheel.setCurrentItem(minute);
        secondWheel.setAdapter(range(0, 59));
        secondWheel.setCurrentItem(seconds);
    }

    public void setLabels(String year, String month, String day, String hours, String minute, String seconds) {
        String[] labels = {year, month, day, hours, minute, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setLabel(labels[i]);
    }

    public void setItemsVisible(int count) {
        for (WheelView w : wheels) w.setItemsVisibleCount(count);
    }

    public void enableAlphaGradient() {
        for (WheelView w : wheels) w.setAlphaGradient(true);
    }

    public void enableCyclic() {
        for (WheelView w : wheels) w.setCyclic(true);
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels) w.setDividerColor(color);
    }

    public void useFillDivider() {
        for (WheelView w : wheels) w.setFillDivider(true);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView w : wheels) w.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView w : wheels) w.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) w.setTextColorCenter(color);
    }
}
