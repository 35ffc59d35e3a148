/*
 * Builds the personal center screen. It inflates the layout into a checked FragmentMineBinding,
 * wires each menu entry to a click listener, fills the horizontal order-shortcut list from three
 * fixed data sets keyed by tab, and shows the signed-in user's details. User details come from
 * AppGlobals when cached, otherwise from getUserInfo, whose result goes to UserInfoObserver.
 * Pull-to-refresh and an "update_userInfo" EventBus message also reload them. The fragment
 * registers with EventBus in initView and unregisters in onDestroy. The binding must exist before
 * initView and bindUserInfo run, since both read its views.
 */
package app.mine;

import androidx.activity.result.ActivityResultLauncher;
import app.callback.CallbackDispatcher;
import app.databinding.FragmentMineBinding;
import app.databinding.IndexedListener;
import app.adapter.MultiTypeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreditModel;
import com.example.barrel_sake.bean.MineOrderTabModel;
import com.example.barrel_sake.bean.TabEntity;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.widget.CenterLayoutManager;
import com.example.barrel_sake.widget.GlideEngine;
import com.example.barrel_sake.widget.ImageFileCompressEngine;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.base.BaseFragment;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.MessageEvent;
import http.ApiClient;
import app.res.ColorStateListLoader;
import globals.AppGlobals;
import utils.CacheUtils;
import views.ViewFinder;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * 打开相册选择器
     */
    public static void openPictureSelector(MineFragment fragment) {
        // 进入相册
        PictureSelector.create(fragment.getContext())
                .openGallery(SelectMimeType.ofImage()) // 只选择图片类型
                .setImageEngine(GlideEngine.createGlideEngine()) // 设置 Glide 引擎加载图片
                .setSelectionMode(1) // 单选模式
                .setCompressEngine(new ImageFileCompressEngine()) // 设置压缩引擎，这里使用自定义压缩
                .isDirectReturnSingle(true) // 单选时直接返回结果
                .setLanguage(0)
                .forResult(new MinePickerListener(fragment)); // 设置选择结果监听器
    }

    /**
     * Inflates fragment_mine without attaching it to the container, then looks up each required
     * view in a fixed order. Any null lookup breaks out of the labeled block missing, which skips
     * the return and reaches the throw below. For example, if tv_phone is absent, id still holds
     * R.id.tv_phone when the break happens, so the exception message names that resource.
     */
    @NonNull
    @Override
    public final FragmentMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // The cast requires the layout root to be a LinearLayout. Any other root type throws
        // ClassCastException before a single child is checked.
        LinearLayout rootLayout = (LinearLayout) root;
        //依次查找必需的子视图，缺少任何一个都抛出异常
        int id = R.id.iv_avatar;
        // Each step assigns id before its lookup. That keeps id naming exactly the view that was
        // missing whenever a break leaves the block.
        missing:
        {
            // A view of a different class than the one cast to fails here with ClassCastException,
            // not with the missing-view exception.
            RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findChildViewById(id, root);
            if (ivAvatar == null) {
                break missing;
            }
            id = R.id.iv_message;
            ImageView ivMessage = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivMessage == null) {
                break missing;
            }
            id = R.id.layout_business_certification;
            ConstraintLayout layoutBusinessCertification = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (layoutBusinessCertification == null) {
                break missing;
            }
            id = R.id.layout_clear_cache;
            BLLinearLayout layoutClearCache = (BLLinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutClearCache == null) {
                break missing;
            }
            id = R.id.layout_tab;
            // layout_tab, layout_toolbar, tv_supplier and view_gradient_bg are checked for
            // presence, not passed to the binding (tv_supplier's click is wired from the root
            // view). Removing one from the layout still breaks inflation.
            if ((BLLinearLayout) ViewFinder.findChildViewById(id, root) == null) {
                break missing;
            }
            id = R.id.layout_toolbar;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) {
                break missing;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(id, root);
            if (refreshLayout == null) {
                break missing;
            }
            id = R.id.tab_main;
            CommonTabLayout tabMain = (CommonTabLayout) ViewFinder.findChildViewById(id, root);
            if (tabMain == null) {
                break missing;
            }
            id = R.id.tv_about_us;
            BLTextView tvAboutUs = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvAboutUs == null) {
                break missing;
            }
            id = R.id.tv_account_state;
            BLTextView tvAccountState = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvAccountState == null) {
                break missing;
            }
            id = R.id.tv_address_manger;
            TextView tvAddressManger = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAddressManger == null) {
                break missing;
            }
            id = R.id.tv_card_management;
            TextView tvCardManagement = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCardManagement == null) {
                break missing;
            }
            id = R.id.tv_clear_cache;
            BLTextView tvClearCache = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvClearCache == null) {
                break missing;
            }
            id = R.id.tv_dispute_resolution_agreement;
            BLTextView tvDisputeResolutionAgreement = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvDisputeResolutionAgreement == null) {
                break missing;
            }
            id = R.id.tv_fund_flow;
            TextView tvFundFlow = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvFundFlow == null) {
                break missing;
            }
            id = R.id.tv_help;
            BLTextView tvHelp = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvHelp == null) {
                break missing;
            }
            id = R.id.tv_integral;
            TextView tvIntegral = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvIntegral == null) {
                break missing;
            }
            id = R.id.tv_ip_agreement;
            BLTextView tvIpAgreement = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvIpAgreement == null) {
                break missing;
            }
            id = R.id.tv_my_ledger;
            TextView tvMyLedger = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvMyLedger == null) {
                break missing;
            }
            id = R.id.tv_name;
            MediumBoldTextView tvName = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvName == null) {
                break missing;
            }
            id = R.id.tv_online_bank;
            TextView tvOnlineBank = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOnlineBank == null) {
                break missing;
            }
            id = R.id.tv_payee_bank_card;
            TextView tvPayeeBankCard = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPayeeBankCard == null) {
                break missing;
            }
            id = R.id.tv_phone;
            TextView tvPhone = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPhone == null) {
                break missing;
            }
            id = R.id.tv_privacy_policy;
            BLTextView tvPrivacyPolicy = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvPrivacyPolicy == null) {
                break missing;
            }
            id = R.id.tv_security_setting;
            TextView tvSecuritySetting = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSecuritySetting == null) {
                break missing;
            }
            id = R.id.tv_supplier;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                break missing;
            }
            id = R.id.view_gradient_bg;
            if ((BLView) ViewFinder.findChildViewById(id, root) == null) {
                break missing;
            }
            // Arguments must follow the FragmentMineBinding constructor order. The four views
            // checked only for presence are left out, so the binding holds one root and
            // twenty-four children.
            return new FragmentMineBinding(rootLayout, ivAvatar, ivMessage, layoutBusinessCertification,
                    layoutClearCache, recyclerView, refreshLayout, tabMain, tvAboutUs,
                    tvAccountState, tvAddressManger, tvCardManagement, tvClearCache, tvDisputeResolutionAgreement,
                    tvFundFlow, tvHelp, tvIntegral, tvIpAgreement, tvMyLedger,
                    tvName, tvOnlineBank, tvPayeeBankCard, tvPhone, tvPrivacyPolicy,
                    tvSecuritySetting);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced; callers inflating
        // this fragment see it as the missing-view failure.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the user cached in AppGlobals when present, so the first display needs no network call.
     * With no cached user, it falls back to fetching from the server.
     */
    @Override
    public final void onLazyLoad() {
        UserModel userModel = AppGlobals.INSTANCE.user;
        if (userModel != null) {
            bindUserInfo(userModel);
        } else {
            loadUserInfo();
        }
    }

    @Override
    public final void initView() {
        // The isRegistered check guards against registering twice if initView runs again; EventBus
        // throws when the same subscriber registers a second time.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Pull-to-refresh is routed to onRefresh below. Load-more is turned off, so the layout
        // only ever pulls down.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        //选项卡数据
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab titles are added in the order transfer, buy, store, matching keys 0, 1 and 2 of
        // adapterDataMap. Reordering one without the other makes a tab show the wrong shortcuts.
        tabEntities.add(new TabEntity(getString(R.string.transfer_order)));
        tabEntities.add(new TabEntity(getString(R.string.buy_order)));
        tabEntities.add(new TabEntity(getString(R.string.store_order)));
        //设为水平方向
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        // A horizontal CenterLayoutManager lays the order shortcuts out as a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        //适配器
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        binding.recyclerView.setAdapter(adapter);
        //分割线
        binding.recyclerView.addItemDecoration(new RecycleViewItemDivider(
                getContext(), 10, R.color.transparent));
        //开始添加数据
        Context context = getContext();
        // Maps each tab position to its shortcut list. In each entry, the third argument is 1 for
        // every transfer entry, 0 for every buy entry and 2 for every store entry. The last
        // argument is the status string carried with the entry.
        HashMap<Integer, List<MineOrderTabModel>> adapterDataMap = new HashMap<>();
        //转让订单数据
        ArrayList<MineOrderTabModel> transferOrderDatas = new ArrayList<>();
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_all, ColorStateListLoader.getString(context, R.string.all), 1, "0"));
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_wait_payment, ColorStateListLoader.getString(context, R.string.waite_payment), 1, "1"));
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_under_review, ColorStateListLoader.getString(context, R.string.under_review), 1, "2"));
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_wait_invoice, ColorStateListLoader.getString(context, R.string.wait_invoice), 1, "3"));
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_in_storage, ColorStateListLoader.getString(context, R.string.in_storage), 1, ""));//转让订单没有
        transferOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_already_invoice, ColorStateListLoader.getString(context, R.string.already_invoice), 1, "5"));
        //购买订单数据
        ArrayList<MineOrderTabModel> buyOrderDatas = new ArrayList<>();
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_all, ColorStateListLoader.getString(context, R.string.all), 0, "0"));
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_wait_payment, ColorStateListLoader.getString(context, R.string.waite_payment), 0, "1"));
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_under_review, ColorStateListLoader.getString(context, R.string.under_review), 0, "2"));
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_wait_invoice, ColorStateListLoader.getString(context, R.string.wait_invoice), 0, "3"));
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_in_storage, ColorStateListLoader.getString(context, R.string.in_storage), 0, "4"));
        buyOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_order_already_invoice, ColorStateListLoader.getString(context, R.string.already_invoice), 0, "5"));
        //商城订单数据
        ArrayList<MineOrderTabModel> storeOrderDatas = new ArrayList<>();
        // The store tab holds only two entries, with status strings "7" and "8", unlike the
        // six-entry transfer and buy lists.
        storeOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_store_mall_order, ColorStateListLoader.getString(context, R.string.store_mall), 2, "7"));
        storeOrderDatas.add(new MineOrderTabModel(R.mipmap.icon_store_transfer_order, ColorStateListLoader.getString(context, R.string.store_transfer), 2, "8"));
        //保存数据
        adapterDataMap.put(0, transferOrderDatas);
        adapterDataMap.put(1, buyOrderDatas);
        adapterDataMap.put(2, storeOrderDatas);
        //订单选项卡选择
        binding.tabMain.setTabData(tabEntities);
        binding.tabMain.setOnTabSelectListener(new IndexedListener(9, adapterDataMap, adapter));
        // Tab 0 is selected and list 0 is loaded into the adapter directly, so the first tab and
        // its shortcuts agree before any tab is tapped.
        binding.tabMain.setCurrentTab(0);
        adapter.setList((List) adapterDataMap.get(0));
        //订单状态选项卡点击
        adapter.onItemClickListener = new MinePickerListener(this);
        //消息
        binding.ivMessage.setOnClickListener(new MineMenuClickListener(this, 10));
        //头像
        binding.ivAvatar.setOnClickListener(new PermissionClickListener(this));
        //商家认证
        binding.layoutBusinessCertification.setOnClickListener(new MineMenuClickListener(this, 11));
        //积分
        binding.tvIntegral.setOnClickListener(new MineMenuClickListener(this, 12));
        //在线银行
        binding.tvOnlineBank.setOnClickListener(new MineMenuClickListener(this, 13));
        //安全设置
        binding.tvSecuritySetting.setOnClickListener(new MineMenuClickListener(this, 14));
        //我的台账
        binding.tvMyLedger.setOnClickListener(new MineMenuClickListener(this, 0));
        //地址管理
        binding.tvAddressManger.setOnClickListener(new MineMenuClickListener(this, 1));
        //卡券管理
        binding.tvCardManagement.setOnClickListener(new MineMenuClickListener(this, 2));
        //资金流水
        binding.tvFundFlow.setOnClickListener(new MineMenuClickListener(this, 3));
        //收款银行卡
        binding.tvPayeeBankCard.setOnClickListener(new MineMenuClickListener(this, 4));
        // Become a supplier: the binding does not keep tv_supplier, so it is looked up here.
        binding.getRoot().findViewById(R.id.tv_supplier).setOnClickListener(new MineMenuClickListener(this, 15));
        //清除缓存
        binding.layoutClearCache.setOnClickListener(new ClearCacheClickListener(this));
        //帮助
        binding.tvHelp.setOnClickListener(new MineMenuClickListener(this, 5));
        //争议解决协议
        binding.tvDisputeResolutionAgreement.setOnClickListener(new MineMenuClickListener(this, 6));
        //IP协议
        binding.tvIpAgreement.setOnClickListener(new MineMenuClickListener(this, 7));
        //隐私协议
        binding.tvPrivacyPolicy.setOnClickListener(new MineMenuClickListener(this, 8));
        //关于我们
        binding.tvAboutUs.setOnClickListener(new MineMenuClickListener(this, 9));
    }

    /**
     * 大佬信息
     */
    public final void loadUserInfo() {
        // Each call starts a fresh request, whether it comes from lazy load, refresh or the update
        // event. bindUntilEvent is composed first, so the stream ends when lifecycleSubject emits
        // DESTROY and no result reaches a destroyed fragment. After that come the fragment's
        // threadTransformer, the loading transformer and finally UserInfoObserver.
        Observable observable = ApiClient.userService().getUserInfo();
        observable
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1))
                .subscribe(new UserInfoObserver(this, getContext(), 2));
    }

    /**
     * 绑定大佬信息
     *
     * @param userModel 大佬信息
     */
    public final void bindUserInfo(@NonNull UserModel userModel) {
        //缓存大小
        binding.tvClearCache.setText(CacheUtils.getCacheSize(getContext()));
        //加载头像
        Glide.with(getContext())
                .load(userModel.getAvatarZj())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_small_empty)
                .error(R.mipmap.icon_small_empty)
                .into(binding.ivAvatar);
        //名称
        binding.tvName.setText(userModel.getIsCertificationsZj() == 1 ? userModel.getCompanyNameZj() : getString(R.string.unknown_merchant));
        //状态
        binding.tvAccountState.setText(getString(userModel.getIsCertificationsZj() == 1 ? (userModel.getRoleZj() == 1 ? R.string.businessman : R.string.user) : R.string.go_certification));
        //手机号
        binding.tvPhone.setText(userModel.getPhoneZj());
        //积分
        if (userModel.getIsCertificationsZj() == 1) {
            // A certification flag of exactly 1 shows the points and avatar and hides the phone
            // number. Any other value, not just 0, takes the else branch and shows the phone with
            // points and avatar hidden.
            binding.tvPhone.setVisibility(View.GONE);
            binding.tvIntegral.setVisibility(View.VISIBLE);
            binding.ivAvatar.setVisibility(View.VISIBLE);
            // Only credit entries with category 2 write the points text. If several match, the
            // last one wins. If none match, the text keeps whatever it held before.
            for (CreditModel creditModel : userModel.getCreditListZj()) {
                if (creditModel.getCategoryZj() == 2) {
                    // For example, a credit of 120 gives "120" followed by the integral string
                    // resource.
                    binding.tvIntegral.setText(creditModel.getCreditZj() + getString(R.string.integral));
                }
            }
        } else {
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvIntegral.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新时重新加载用户信息
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh always asks the server again, even when AppGlobals already holds a user.
        loadUserInfo();
    }

    /**
     * Activity 结果启动器
     */
    public final androidx.activity.result.ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 11));

    /**
     * Unregistering mirrors the registration in initView. Without it, EventBus would keep a
     * reference to the destroyed fragment and go on delivering events to it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so loadUserInfo can touch views and start its request from
     * here.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the "update_userInfo" type triggers a reload. Other types are ignored, and so is a
        // null type, because the constant is the receiver of equals.
        if ("update_userInfo".equals(messageEvent.type)) {
            loadUserInfo();
        }
    }
}
