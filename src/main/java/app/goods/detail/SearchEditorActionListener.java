/*
 * Handles the keyboard search action for three kinds of target, chosen by mode. Mode 0 runs a
 * product search on SearchActivity, and mode 1 filters SelectCountryActivity's country list
 * locally. Any other mode resubmits a SearchView's current query. Every path returns true.
 */
package app.goods.detail;

import app.databinding.ActivitySearchBinding;
import app.databinding.ActivitySelectCountryBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.example.barrel_sake.bean.CountryModel;
import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索编辑器动作监听器
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public SearchEditorActionListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.mode) {
            case 0:
                // Other editor actions do nothing, yet the method still returns true and so
                // consumes them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchActivity activity = (SearchActivity) this.target;
                    View searchEdit = ((ActivitySearchBinding) activity.binding).etSearch;
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    activity.keyword = ((ActivitySearchBinding) activity.binding).etSearch.getText().toString().trim();
                    // An empty keyword clears the shown results without sending any request.
                    if (TextUtils.isEmpty(activity.keyword)) {
                        activity.adapter.items.clear();
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        // Resets to page 1 so a new keyword starts from the first page instead of
                        // continuing the old paging.
                        activity.page = 1;
                        activity.loadProducts();
                    }
                }
                break;
            case 1:
                // 查询国家
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SelectCountryActivity activity = (SelectCountryActivity) this.target;
                    View searchEdit = ((ActivitySelectCountryBinding) activity.binding).searchInput;
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    String input = (((ActivitySelectCountryBinding) activity.binding).searchInput.getText().toString()).trim();
                    if (TextUtils.isEmpty(input)) {
                        // An empty query restores the full country list.
                        activity.adapter.setItems(activity.countryList);
                    } else {
                        List<CountryModel> arrayList = new ArrayList<>();
                        // With no loaded countries the filtered list stays empty.
                        if (!CollectionUtils.isEmpty(activity.countryList)) {
                            for (CountryModel countryModel : (List<CountryModel>) activity.countryList) {
                                // The name match ignores case but the area code match does not;
                                // because of the else-if, a country that matches both is still
                                // added only once.
                                if (countryModel.getNameZj().toLowerCase().contains(input.toLowerCase())) {
                                    arrayList.add(countryModel);
                                } else if (countryModel.getAreaCodeZj().contains(input)) {
                                    arrayList.add(countryModel);
                                }
                            }
                        }
                        activity.adapter.setItems(arrayList);
                    }
                    // Checked on the adapter after setItems, so the empty view matches what is now
                    // shown, whether that is the full list or the filtered one.
                    if (CollectionUtils.isEmpty(activity.adapter.items)) {
                        activity.showEmpty();
                    } else {
                        activity.hideEmpty();
                    }
                }
                break;
            default:
                SearchView currentView = (SearchView) this.target;
                // setQuery with submit set to true hands the same text to the SearchView's query
                // listener again.
                currentView.setQuery(currentView.getQuery(), true);
        }
        return true;
    }
}
