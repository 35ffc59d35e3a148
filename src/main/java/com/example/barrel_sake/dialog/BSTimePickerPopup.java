/*
 * A bottom popup that builds a TimeWheelGroup inside the timepicker layout and presets it to a
 * date. The constructor fixes every display setting. onCreate wires the two buttons to
 * DismissClickListener, picks which of the six wheels show according to mode, and loads the date.
 * It then applies styling, switching to fixed colors when popupInfo reports a dark theme. With
 * mode fixed at 4, only the first two wheels are shown.
 */
package com.example.barrel_sake.dialog;

import app.listeners.DismissClickListener;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.example.barrel_sake.R;
import com.lxj.xpopup.core.BottomPopupView;

import picker.TimeWheelGroup;

import java.util.Calendar;


public class BSTimePickerPopup extends BottomPopupView {

    public android.widget.TextView cancelButton;
    public android.widget.TextView confirmButton;


    /**
     * Chooses the shownWheels pattern in onCreate: 1 shows five wheels, 2 shows four, 3 shows
     * three, 4 shows two, 5 shows one, and any other value shows all six.
     */
    public final int mode = 4;
    public final int itemsVisibleCount = 7;
    public final int textSize = 16;
    /**
     * Captured at construction and never null. The wheels are therefore preset to the moment the
     * popup was constructed, not to the time onCreate runs.
     */
    public final java.util.Calendar calendar;
    /**
     * Light-theme values. In dark theme the divider and center text colors are replaced by fixed
     * hex colors, while textColorOut is used in both themes.
     */
    public final int dividerColor;
    public final float lineSpacing;
    public final int textColorOut;
    public final int textColorCenter;
    /**
     * When true, all six labels are blanked. Cyclic scrolling is enabled in every case further
     * down.
     */
    public final boolean isCyclic;

    public TimeWheelGroup wheelPicker;


    public BSTimePickerPopup(Context context) {
        super(context);
        calendar = Calendar.getInstance();
        dividerColor = -2763307;
        lineSpacing = 2.8f;
        textColorOut = -5723992;
        textColorCenter = -14013910;
        isCyclic = true;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bs_xpopup_ext_time_picker;
    }

    @Override
    public final void onCreate() {
        final Calendar selectedCalendar = this.calendar;
        final boolean[] shownWheels;

        super.onCreate();
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnConfirm);
        // Cancel gets listener code 0 and confirm gets code 1. The confirm text takes XPopup's
        // global primary color.
        cancelButton.setOnClickListener(new DismissClickListener(this, 0));
        confirmButton.setTextColor(com.lxj.xpopup.XPopup.getPrimaryColor());
        confirmButton.setOnClickListener(new DismissClickListener(this, 1));
        LinearLayout layout_timePicker = (LinearLayout) this.findViewById(R.id.timepicker);
        // Each array lists the six wheels in order, with true meaning the wheel is shown; for
        // example, mode 4 gives two true entries followed by four false.
        switch (this.mode) {
            case 1: {
                shownWheels = new boolean[]{true, true, true, true, true, false};
                break;
            }
            case 2: {
                shownWheels = new boolean[]{true, true, true, true, false, false};
                break;
            }
            case 3: {
                shownWheels = new boolean[]{true, true, true, false, false, false};
                break;
            }
            case 4: {
                shownWheels = new boolean[]{true, true, false, false, false, false};
                break;
            }
            case 5: {
                shownWheels = new boolean[]{true, false, false, false, false, false};
                break;
            }
            default: {
                shownWheels = new boolean[]{true, true, true, true, true, true};
                break;
            }
        }
        // Created before any value or style is set, so every setter below applies to this
        // instance.
        this.wheelPicker = new TimeWheelGroup(layout_timePicker, shownWheels, this.textSize);
        Calendar now = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        // Calendar.MONTH is zero-based, so January is passed to setPicker as 0.
        if (selectedCalendar == null) {
            now.setTimeInMillis(System.currentTimeMillis());
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
            hours = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
            seconds = now.get(Calendar.SECOND);
        } else {
            year = selectedCalendar.get(Calendar.YEAR);
            month = selectedCalendar.get(Calendar.MONTH);
            day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            hours = selectedCalendar.get(Calendar.HOUR_OF_DAY);
            minute = selectedCalendar.get(Calendar.MINUTE);
            seconds = selectedCalendar.get(Calendar.SECOND);
        }
        this.wheelPicker.setPicker(year, month, day, hours, minute, seconds);
        if (this.isCyclic) {
            this.wheelPicker.setLabels("", "", "", "", "", "");
        }
        this.wheelPicker.setItemsVisible(this.itemsVisibleCount);
        this.wheelPicker.enableAlphaGradient();
        this.wheelPicker.enableCyclic();
        // Dark theme overrides the light-theme field with a fixed hex color here and for the
        // center text color below.
        this.wheelPicker.setDividerColor(this.popupInfo.isDarkTheme ? Color.parseColor("#444444") : this.dividerColor);
        this.wheelPicker.useFillDivider();
        this.wheelPicker.setLineSpacingMultiplier(this.lineSpacing);
        this.wheelPicker.setTextColorOut(this.textColorOut);
        this.wheelPicker.setTextColorCenter(this.popupInfo.isDarkTheme ? Color.parseColor("#CCCCCC") : this.textColorCenter);
        TimeWheelGroup picker = this.wheelPicker;
        // Applied to all six wheels, including those hidden by shownWheels.
        picker.dayWheel.g = false;
        picker.monthWheel.g = false;
        picker.yearWheel.g = false;
        picker.hourWheel.g = false;
        picker.minuteWheel.g = false;
        picker.secondWheel.g = false;

    }
}
