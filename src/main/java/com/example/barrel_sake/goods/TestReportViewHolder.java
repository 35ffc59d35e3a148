/*
 * A list row for one report string. It shows the string underlined and picks an icon from its
 * lower-cased ending. One chain of checks handles documents, archives and web or executable types,
 * and a second check lets pdf and image endings override the result. Endings that match nothing
 * keep the default png icon.
 */
package com.example.barrel_sake.goods;

import databinding.ItemTestReportBinding;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;

public class TestReportViewHolder extends BaseViewHolder<String, ItemTestReportBinding> {

    /**
     * 构造函数，初始化ViewHolder实现。
     * @param context 上下文，用于从布局文件创建视图。
     * @param parent 父视图，通常是RecyclerView的ViewGroup。
     */
    public TestReportViewHolder(Context context, ViewGroup parent) {
        // Inflated with the RecyclerView parent for layout parameters but not attached, because
        // the RecyclerView attaches rows itself.
        super(context, createBinding(LayoutInflater.from(context).inflate(R.layout.item_test_report, parent, false)));
    }

    /**
     * 创建并返回一个视图绑定对象。
     *
     * @param view 从布局文件中填充的根视图。
     * @return 返回 ItemTestReportBinding 对象，表示从布局文件中填充的视图绑定对象。
     */
    private static ItemTestReportBinding createBinding(View view) {
        // id tracks the lookup in progress, so the exception names the missing view.
        int id = R.id.iv_file_state;
        ImageView ivFileState = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivFileState != null) {
            id = R.id.tv_file_name;
            TextView tvFileName = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvFileName != null) {
                return new ItemTestReportBinding((LinearLayout) view, ivFileState, tvFileName);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindTo(int position, String item, MultiTypeAdapter adapter) {
        // 绑定数据到ViewHolder
        ItemTestReportBinding binding = (ItemTestReportBinding) mBinding;
        // 设置文本下划线
        binding.tvFileName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The full string is shown as given, without lower-casing.
        binding.tvFileName.setText(item); // 设置文本内容
        ImageView ivState = binding.ivFileState; // 类型
        // Lower-casing makes the matching case-insensitive, so "REPORT.PDF" matches ".pdf". A null
        // item throws here.
        String name = item.toLowerCase();
        // 默认图片
        int iconResId = R.mipmap.icon_report_png;
        // Matching uses the very end of the whole string, so a link such as "a.pdf?v=1" matches no
        // ending and gets the default icon.
        if (name.endsWith(".txt")) {
            iconResId = R.mipmap.icon_report_txt;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            iconResId = R.mipmap.icon_report_word;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            iconResId = R.mipmap.icon_report_xls;
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            iconResId = R.mipmap.icon_report_ppt;
        } else if (name.endsWith(".zip") || name.endsWith(".7z")) {
            iconResId = R.mipmap.icon_report_zip;
        } else if (name.endsWith(".htm") || name.endsWith(".html")
                || name.endsWith(".exe") || name.endsWith(".json")) {
            iconResId = R.mipmap.icon_report_exe;
        }
        // This check runs after the first chain and can overwrite it. For example, "a.docx" gets
        // the word icon and keeps it here, while "a.pdf" matches nothing above and gets the pdf
        // icon here.
        if (name.endsWith(".pdf")) {
            iconResId = R.mipmap.icon_report_pdf;
        } else if (!TextUtils.isEmpty(name)) {
            // name is already lower-case, so this second conversion gives the same string.
            String img = name.toLowerCase();
            // 判断是否是图片
            if (img.endsWith(".jpg")
                    || img.endsWith(".png")
                    || img.endsWith(".jpeg")
                    || img.endsWith(".svg")
                    || img.endsWith(".webp")
                    || img.endsWith(".gif")
                    || img.endsWith(".bmp")) {
                // Image endings get the same icon as the default, so an image and an unknown type
                // look alike.
                iconResId = R.mipmap.icon_report_png;
            }
        }
        ivState.setImageResource(iconResId); // 设置图标
    }
}
