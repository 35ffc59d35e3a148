/*
 * Holds references to the views of one list-item layout: a LinearLayout root, several rows and
 * cards, a rounded avatar, a RecyclerView, a SmartRefreshLayout, an included ToolbarBinding and
 * many text and button views. The constructor only stores what it is given, and getRoot exposes
 * the outer LinearLayout, so callers reach each inner view through its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Field declaration order differs from constructor order: the fields declared first, from
 * categoryText to dividerView, are the last parameters of the constructor.
 */
public final class ResultListItemBinding implements ViewBinding {
    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final BLTextView commentButton;

    @NonNull
    public final MediumBoldTextView replyName;

    @NonNull
    public final BLTextView replyButton;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView materialText;

    @NonNull
    public final MediumBoldTextView summaryName;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final BLTextView moreButton;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView copyrightText;

    /**
     * Typed as plain View, so only View methods such as visibility or background are available on
     * it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * The only reference getRoot returns; every other view stays reachable only through its own
     * field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout bodyRow;

    @NonNull
    public final ConstraintLayout contentCard;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final BLConstraintLayout badgeLayout;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final ConstraintLayout detailCard;

    /**
     * A nested binding rather than a View, so its views are reached through that binding and its
     * root through includedHeader.getRoot().
     */
    @NonNull
    public final ToolbarBinding includedHeader;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held only as a reference; this binding sets no listener or state on it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final BLTextView subtitleButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final BLTextView shareButton;

    @NonNull
    public final BLTextView followButton;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final MediumBoldTextView authorName;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sourceText;

    /**
     * Arguments are matched by position only, and long runs of parameters share a type (TextView,
     * BLTextView, MediumBoldTextView), so passing two views in swapped order still compiles and
     * silently binds the wrong view to a field.
     */
    public ResultListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatarImage,
            @NonNull LinearLayout headerRow,
            @NonNull LinearLayout bodyRow,
            @NonNull ConstraintLayout contentCard,
            @NonNull LinearLayout footerRow,
            @NonNull LinearLayout actionRow,
            @NonNull BLConstraintLayout badgeLayout,
            @NonNull LinearLayout tagRow,
            @NonNull ConstraintLayout detailCard,
            @NonNull ToolbarBinding includedHeader,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull MediumBoldTextView titleText,
            @NonNull BLTextView subtitleButton,
            @NonNull TextView priceText,
            @NonNull TextView ratingText,
            @NonNull TextView countText,
            @NonNull BLTextView shareButton,
            @NonNull BLTextView followButton,
            @NonNull TextView viewsText,
            @NonNull TextView likesText,
            @NonNull MediumBoldTextView authorName,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull TextView sourceText,
            @NonNull TextView categoryText,
            @NonNull TextView tagText,
            @NonNull TextView statusText,
            @NonNull BLTextView commentButton,
            @NonNull MediumBoldTextView replyName,
            @NonNull BLTextView replyButton,
            @NonNull TextView distanceText,
            @NonNull TextView sizeText,
            @NonNull TextView weightText,
            @NonNull TextView colorText,
            @NonNull TextView materialText,
            @NonNull MediumBoldTextView summaryName,
            @NonNull TextView extraText,
            @NonNull BLTextView moreButton,
            @NonNull TextView footnoteText,
            @NonNull TextView copyrightText,
            @NonNull View dividerView) {
        // Each argument is stored as given with no null check; the @NonNull marks are lint hints,
        // not runtime checks, so a null passed here surfaces only when the field is used.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.headerRow = headerRow;
        this.bodyRow = bodyRow;
        this.contentCard = contentCard;
        this.footerRow = footerRow;
        this.actionRow = actionRow;
        this.badgeLayout = badgeLayout;
        this.tagRow = tagRow;
        this.detailCard = detailCard;
        // Only the binding object is kept; the included layout's root view gets no separate field.
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleButton = subtitleButton;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.shareButton = shareButton;
        this.followButton = followButton;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.authorName = authorName;
        this.dateText = dateText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        // From here on the assignments fill the fields declared at the top of the class, in the
        // same order as those declarations.
        this.categoryText = categoryText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.commentButton = commentButton;
        this.replyName = replyName;
        this.replyButton = replyButton;
        this.distanceText = distanceText;
        this.sizeText = sizeText;
        this.weightText = weightText;
        this.colorText = colorText;
        this.materialText = materialText;
        this.summaryName = summaryName;
        this.extraText = extraText;
        this.moreButton = moreButton;
        this.footnoteText = footnoteText;
        this.copyrightText = copyrightText;
        this.dividerView = dividerView;
    }

    /**
     * Satisfies the ViewBinding contract by returning the stored LinearLayout widened to View; the
     * same object is also readable through rootView with its LinearLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
