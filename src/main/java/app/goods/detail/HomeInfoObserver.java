/*
 * Receives two network results, chosen by kind. Kind 0 takes a HomeInfoModel for HomeFragment: it
 * stops the refresh spinner, fills the banner, builds one GoodsListFragment per industry with
 * matching tab titles, stores the search items and rebuilds the notice marquee. Other kinds take a
 * TransferCriteriaModel for MallFragment: they build one TransferMarketFragment per industry and
 * store the criteria titles that CriteriaClickListener needs before it can open its popup. In both
 * cases the tab strip and pager are linked in both directions through a tab listener and
 * HomePageChangeListener.
 */
package app.goods.detail;

import app.adapter.MediaBannerAdapter;
import app.adapter.OrderPagerAdapter;
import app.databinding.CriteriaBinding;
import app.databinding.FilterPanelBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BannerModel;
import com.example.barrel_sake.bean.HomeIndustryModel;
import com.example.barrel_sake.bean.HomeInfoModel;
import com.example.barrel_sake.bean.MessageModel;
import com.example.barrel_sake.bean.TransferCriteriaModel;
import com.example.common.base.BaseFragment;
import com.example.common.retrofit.CommonObserver;
import com.example.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeInfoObserver extends CommonObserver {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * The first fragment is the one results are written to; the second is passed to
     * CommonObserver.
     */
    public HomeInfoObserver(BaseFragment baseFragment, BaseFragment baseFragment2, int i) {
        super(baseFragment2);
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // com.example.common.retrofit.CommonObserver, io.reactivex.Observer
    public void onError(Throwable th) {
        switch (kind) {
            case 0:
                // Kind 0 also ends pull-to-refresh, so a failed load does not leave the refresh
                // indicator running.
                super.onError(th);
                ((FilterPanelBinding) ((HomeFragment) this.fragment).binding).refreshLayout.finishRefresh();
                break;
            default:
                super.onError(th);
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object resultModel) {
        switch (kind) {
            case 0:
                // finishRefresh runs before any view building, so the spinner stops even if a
                // later step throws.
                HomeInfoModel homeInfoModel = (HomeInfoModel) resultModel;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                ((FilterPanelBinding) homeFragment.binding).refreshLayout.finishRefresh();
                List<BannerModel> bannerListZj = homeInfoModel.getBannerListZj();
                FragmentActivity activity = homeFragment.requireActivity();
                HomeTabListener bannerListener = new HomeTabListener(homeFragment);
                // Banner clicks go to a HomeTabListener bound to this fragment.
                MediaBannerAdapter bannerAdapter = new MediaBannerAdapter(bannerListZj, 1);
                bannerAdapter.context = activity;
                bannerAdapter.clickListener = bannerListener;
                ((FilterPanelBinding) homeFragment.binding).banner.setAdapter(bannerAdapter).setBannerGalleryEffect(0, 0, 0, 1.0f);
                List<HomeIndustryModel> kindListZj = homeInfoModel.getKindListZj();
                // Titles and fragments are added in the same loop, so tab i labels page i. Each
                // page receives its industry value under the "industry" argument key.
                ArrayList arrayList = new ArrayList();
                // A new list replaces the old one. HomeTabListener and refreshFragments index into
                // it by pager position, so it must stay in step with the adapter set after the
                // loop. The pager's offscreen limit is then set to the page count, which keeps
                // every industry page alive instead of destroying it when off screen.
                homeFragment.industryFragments = new ArrayList<>();
                for (HomeIndustryModel homeIndustryModel : kindListZj) {
                    arrayList.add(homeIndustryModel.getLabelZj());
                    Fragment goodsListFragment = new GoodsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("industry", homeIndustryModel.getValueZj());
                    goodsListFragment.setArguments(bundle);
                    homeFragment.industryFragments.add(goodsListFragment);
                }
                ((FilterPanelBinding) homeFragment.binding).customViewPager.setAdapter(new OrderPagerAdapter(homeFragment.getChildFragmentManager(), homeFragment.industryFragments, arrayList));
                ((FilterPanelBinding) homeFragment.binding).tabLayout.setViewPager(((FilterPanelBinding) homeFragment.binding).customViewPager);
                ((FilterPanelBinding) homeFragment.binding).tabLayout.setOnTabSelectListener(new HomeTabListener(homeFragment));
                ((FilterPanelBinding) homeFragment.binding).customViewPager.addOnPageChangeListener(new HomePageChangeListener(homeFragment, 0));
                ((FilterPanelBinding) homeFragment.binding).customViewPager.setCurrentItem(0);
                ((FilterPanelBinding) homeFragment.binding).customViewPager.setOffscreenPageLimit(arrayList.size());
                // Stored after the pages are built. Until a response sets it, the filter button
                // requests criteria instead of opening the popup.
                homeFragment.searchItems = homeInfoModel.getSearchedZj();
                List<MessageModel> recordsZj = homeInfoModel.getRecordsZj();
                // Keep one placeholder notice so the marquee is never empty
                if (CollectionUtils.isEmpty(recordsZj)) {
                    // A null list is replaced before the placeholder is added, and an empty list
                    // simply gets it. Either way, the loop below builds at least one view.
                    if (recordsZj == null) {
                        recordsZj = new ArrayList<>();
                    }
                    recordsZj.add(new MessageModel());
                }
                ArrayList arrayList2 = homeFragment.noticeViews;
                // Cleared first, so repeated refreshes replace the notice views rather than append
                // to them.
                arrayList2.clear();
                for (int i = 0; i < recordsZj.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.marquee_notice, null);
                    TextView textView = (TextView) linearLayout.findViewById(R.id.tv_title);
                    TextView textView2 = (TextView) linearLayout.findViewById(R.id.tv_content);
                    textView2.setText(recordsZj.get(i).getContentZj());
                    // Tapping any notice's content opens the message screen through
                    // HomeClickListener kind 0.
                    textView2.setOnClickListener(new HomeClickListener(homeFragment, 0));
                    arrayList2.add(linearLayout);
                }
                ((FilterPanelBinding) homeFragment.binding).mvNotice.setViews(arrayList2);
                return;
            default:
                // Mall branch: pairs titles and pages the same way as kind 0, using
                // TransferMarketFragment and the same "industry" argument.
                TransferCriteriaModel transferCriteriaModel = (TransferCriteriaModel) resultModel;
                List<HomeIndustryModel> kindListZj2 = transferCriteriaModel.getKindListZj();
                MallFragment mallFragment = (MallFragment) this.fragment;
                ArrayList arrayList3 = new ArrayList();
                mallFragment.fragments = new ArrayList<>();
                for (HomeIndustryModel homeIndustryModel2 : kindListZj2) {
                    arrayList3.add(homeIndustryModel2.getLabelZj());
                    Fragment transferMarketFragment = new TransferMarketFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("industry", homeIndustryModel2.getValueZj());
                    transferMarketFragment.setArguments(bundle2);
                    mallFragment.fragments.add(transferMarketFragment);
                }
                ((CriteriaBinding) mallFragment.binding).viewPager.setAdapter(new OrderPagerAdapter(mallFragment.getChildFragmentManager(), mallFragment.fragments, arrayList3));
                ((CriteriaBinding) mallFragment.binding).tabLayout.setViewPager(((CriteriaBinding) mallFragment.binding).viewPager);
                ((CriteriaBinding) mallFragment.binding).tabLayout.setOnTabSelectListener(new CriteriaTabListener(mallFragment));
                ((CriteriaBinding) mallFragment.binding).viewPager.addOnPageChangeListener(new HomePageChangeListener(mallFragment, 1));
                ((CriteriaBinding) mallFragment.binding).viewPager.setCurrentItem(0);
                ((CriteriaBinding) mallFragment.binding).viewPager.setOffscreenPageLimit(arrayList3.size());
                // Set after the pager is built. Once it is non-empty, CriteriaClickListener opens
                // the filter popup instead of reloading criteria.
                mallFragment.titles = transferCriteriaModel.getCriteriaListZj();
                return;
        }
    }
}
