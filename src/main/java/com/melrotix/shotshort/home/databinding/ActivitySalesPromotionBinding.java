/*
 * Gives typed access to the views of `R.layout.activity_sales_promotion` through public final
 * fields, plus two nested bindings for the included toast layouts. It also offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Every factory ends in
 * `ViewDataBinding.inflateInternal` or `bind` with the same layout resource. The overloads without
 * a component pass `DataBindingUtil.getDefaultComponent()`. The class is abstract;
 * `ActivitySalesPromotionBindingImpl` fills the fields by passing each view to the protected
 * constructor.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public abstract class ActivitySalesPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bounsValue;

  @NonNull
  public final TextView bounsValue2;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final ConstraintLayout clBodyLayout;

  @NonNull
  public final ConstraintLayout clBtnLayout;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ConstraintLayout clubLayout;

  @NonNull
  public final TextView coins1;

  @NonNull
  public final TextView coins2;

  @NonNull
  public final RelativeLayout coins2Layout;

  @NonNull
  public final RelativeLayout coinsLayout;

  @NonNull
  public final RelativeLayout countDown2Layout;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final RelativeLayout countOffLayout;

  @NonNull
  public final TextView countValue;

  /**
   * A nested binding object, not a `View`; reach the included layout's views through its own
   * fields or its root. The subclass registers it as a contained binding, so its rebinds run from
   * this binding.
   */
  @NonNull
  public final HomeJoinClubErrorToastLayoutBinding errorToast;

  @NonNull
  public final TextView getCoins;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView joinAction;

  @NonNull
  public final ImageView joinCLubImg;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final LinearLayout noramProductLayout;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percent2;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView plus2;

  @NonNull
  public final TextView price1Value;

  @NonNull
  public final TextView price2Value;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout product1Layout;

  @NonNull
  public final RelativeLayout product2Layout;

  @NonNull
  public final TextView reward1Value;

  @NonNull
  public final TextView reward2Value;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ConstraintLayout subscribLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RelativeLayout tipsLayout;

  /**
   * The second nested binding, built from the other included layout and held the same way as
   * `errorToast`. Its bindings run just before `errorToast`'s in each pass of the subclass.
   */
  @NonNull
  public final HomeJoinClubToastLayoutBinding toast;

  @NonNull
  public final View totalView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTimes;

  /**
   * `_localFieldCount` is how many observable local fields the base class tracks; the subclass
   * passes 2, one for each nested binding. The view parameters are stored unchanged, so their
   * order must match the argument order in the subclass's call exactly.
   */
  protected ActivitySalesPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bounsValue, TextView bounsValue2, View centerPoint,
      ConstraintLayout clBodyLayout, ConstraintLayout clBtnLayout, ConstraintLayout clRootLayout,
      View clickArea, ConstraintLayout clubLayout, TextView coins1, TextView coins2,
      RelativeLayout coins2Layout, RelativeLayout coinsLayout, RelativeLayout countDown2Layout,
      RelativeLayout countDownLayout, RelativeLayout countOffLayout, TextView countValue,
      HomeJoinClubErrorToastLayoutBinding errorToast, TextView getCoins, ImageView ivBack,
      ImageView ivTopBg, TextView joinAction, ImageView joinCLubImg, TextView monthPrice,
      LinearLayout noramProductLayout, TextView off, TextView percent, TextView percent2,
      TextView plus, TextView plus2, TextView price1Value, TextView price2Value,
      LinearLayout priceLayout, RelativeLayout product1Layout, RelativeLayout product2Layout,
      TextView reward1Value, TextView reward2Value, TextView sale, TextView shareTv,
      ConstraintLayout subscribLayout, TextView tips, RelativeLayout tipsLayout,
      HomeJoinClubToastLayoutBinding toast, View totalView, TextView tvHour, TextView tvMin,
      TextView tvPrice, TextView tvSec, TextView tvTimes) {
    // Hands the component, root view and local-field count to `ViewDataBinding`, which keeps them
    // for rebinding and change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bounsValue = bounsValue;
    this.bounsValue2 = bounsValue2;
    this.centerPoint = centerPoint;
    this.clBodyLayout = clBodyLayout;
    this.clBtnLayout = clBtnLayout;
    this.clRootLayout = clRootLayout;
    this.clickArea = clickArea;
    this.clubLayout = clubLayout;
    this.coins1 = coins1;
    this.coins2 = coins2;
    this.coins2Layout = coins2Layout;
    this.coinsLayout = coinsLayout;
    this.countDown2Layout = countDown2Layout;
    this.countDownLayout = countDownLayout;
    this.countOffLayout = countOffLayout;
    this.countValue = countValue;
    this.errorToast = errorToast;
    this.getCoins = getCoins;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.joinAction = joinAction;
    this.joinCLubImg = joinCLubImg;
    this.monthPrice = monthPrice;
    this.noramProductLayout = noramProductLayout;
    this.off = off;
    this.percent = percent;
    this.percent2 = percent2;
    this.plus = plus;
    this.plus2 = plus2;
    this.price1Value = price1Value;
    this.price2Value = price2Value;
    this.priceLayout = priceLayout;
    this.product1Layout = product1Layout;
    this.product2Layout = product2Layout;
    this.reward1Value = reward1Value;
    this.reward2Value = reward2Value;
    this.sale = sale;
    this.shareTv = shareTv;
    this.subscribLayout = subscribLayout;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.toast = toast;
    this.totalView = totalView;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvPrice = tvPrice;
    this.tvSec = tvSec;
    this.tvTimes = tvTimes;
  }

  /**
   * Inflates with no parent and without attaching it, by delegating to the two-argument overload
   * with the default binding component.
   */
  @NonNull
  public static ActivitySalesPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * `root` supplies layout parameters for the inflated tree, and `attachToRoot` true also adds
   * that tree to `root`, as with `LayoutInflater`. A null `root` with `attachToRoot` false gives a
   * detached view.
   */
  @NonNull
  public static ActivitySalesPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload with parent arguments ends here, inflating `activity_sales_promotion`
   * and returning the binding for its root.
   */
  @Deprecated
  @NonNull
  public static ActivitySalesPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySalesPromotionBinding>inflateInternal(inflater, R.layout.activity_sales_promotion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySalesPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attaching, so the caller must
    // add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivitySalesPromotionBinding>inflateInternal(inflater, R.layout.activity_sales_promotion, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from `activity_sales_promotion`, using the default
   * component; `view` should be that layout's root.
   */
  public static ActivitySalesPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` looks up the binding for this layout id; the cast relies on that lookup
    // returning this binding type.
    return (ActivitySalesPromotionBinding)bind(component, view, R.layout.activity_sales_promotion);
  }
}
