/*
 * Pushes the five card variables onto the card views, touching only the views whose inputs
 * changed. Each setter stores its value, ORs its own bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings then takes and clears the flags atomically. It tests each
 * view against a mask made of its variable's bit plus 0x20, the bit invalidateAll sets, so a full
 * refresh updates every view.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapters.TextBindings;

import com.google.android.material.card.MaterialCardView;

public final class ChallengeCardBindingImpl extends ChallengeCardBinding  {

  public ChallengeCardBindingImpl(Object bindingComponent, View root,
      MaterialCardView backgroundColor, AppCompatImageView bgModern, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(bindingComponent, root, backgroundColor, bgModern, title, subtitle);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x20 lies outside the five setter bits (0x1, 0x2, 0x4, 0x8, 0x10) and is part of
            // every mask in executeBindings. mDirtyFlags starts at 0 here, so nothing is bound
            // until this runs; StepZeroBindingImpl.invalidateAll calls it for its cards.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void setTitleColor(Integer TitleColor) {
    this.mTitleColor = TitleColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setBackgroundColor(Integer BackgroundColor) {
    this.mBackgroundColor = BackgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setImage(Drawable Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    k();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer titleColor = mTitleColor;
    java.lang.String title = mTitle;
    java.lang.String subtitle = mSubtitle;
    java.lang.Integer backgroundColor = mBackgroundColor;
    android.graphics.drawable.Drawable image = mImage;
    int titleColorValue = 0;
    int backgroundColorValue = 0;
    // A null Integer leaves the color value at 0; for example, setTitleColor(null) gives flags
    // 0x1, so both the title and the subtitle get color 0.
    if ((dirtyFlags & 0x21L) != 0 && titleColor != null) {
      titleColorValue = titleColor;
    }
    if ((dirtyFlags & 0x28L) != 0 && backgroundColor != null) {
      backgroundColorValue = backgroundColor;
    }
    // The local Integer named backgroundColor shadows the card field, hence the explicit this to
    // reach the view.
    if ((dirtyFlags & 0x28L) != 0) {
      this.backgroundColor.setCardBackgroundColor(backgroundColorValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.bgModern.setImageDrawable(image);
    }
    // Each mask holds one setter bit besides 0x20: after setSubtitle alone the flags are 0x4, so
    // only the subtitle branch below runs.
    if ((dirtyFlags & 0x22L) != 0) {
      TextBindings.setText(this.title, title);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.title.setTextColor(titleColorValue);
      this.subtitle.setTextColor(titleColorValue);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextBindings.setText(this.subtitle, subtitle);
    }
  }

  /**
   * Pending change bits, read and cleared under the object lock by executeBindings.
   */
  public long mDirtyFlags;
}
