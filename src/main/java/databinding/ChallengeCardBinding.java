/*
 * Declares the binding for a card layout: a MaterialCardView that takes a fill color, an image
 * view, a title and a subtitle. It also holds five bindable variables in the m-prefixed fields.
 * Subclasses implement the setters to store a value and schedule a rebind, and
 * ChallengeCardBindingImpl gives each variable its own dirty bit.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ChallengeCardBinding extends ViewDataBinding {
  /**
   * Despite the name, this field is the card view itself; setBackgroundColor stores a color value,
   * and the subclass's executeBindings applies it to this view.
   */
  public final MaterialCardView backgroundColor;
  public final AppCompatImageView bgModern;
  public final AppCompatTextView subtitle;
  public final AppCompatTextView title;
  public Drawable mImage;
  public Integer mTitleColor;
  public Integer mBackgroundColor;
  public String mSubtitle;
  public String mTitle;
  public ChallengeCardBinding(Object _bindingComponent, View _root,
      MaterialCardView backgroundColor, AppCompatImageView bgModern, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(_root, 0, _bindingComponent);
    this.backgroundColor = backgroundColor;
    this.bgModern = bgModern;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setImage(Drawable image);

  public abstract void setTitleColor(Integer titleColor);

  public abstract void setBackgroundColor(Integer backgroundColor);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
