/*
 * A card row that fills itself from a BankCardInfo. bindInfo inflates the item layout into this
 * view, paints the card background, loads the bank logo, sets the text fields and makes the body
 * post an EventBus event when tapped. The view fields stay null until bindInfo runs.
 */
package com.lorvavio.cdd.ui.bank.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.BankCardInfo;
import com.lorvavio.event.ResultEvent;

import org.greenrobot.eventbus.EventBus;

public class BankCardItem extends LinearLayout {
  RelativeLayout bodyLayout;
  ImageView logoView;
  TextView nameView;
  TextView typeView;
  TextView numView;


  public BankCardItem(Context context) {
    this(context, null);
  }

  public BankCardItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BankCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bindInfo(Context mCtx, BankCardInfo bankCard, ImageLoader imageLoader) {

    LayoutInflater inflater = (LayoutInflater) mCtx
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.bankcard_item, this);

    // These lookups must follow the inflate call because the ids come from the inflated layout.
    // The background below is mutated before recoloring so that the color from getBg, parsed by
    // Color.parseColor (which throws on a malformed string), does not spread to other views
    // sharing the drawable.
    bodyLayout = (RelativeLayout) findViewById(R.id.body);
    logoView = (ImageView) findViewById(R.id.logo);
    nameView = (TextView) findViewById(R.id.name);
    typeView = (TextView) findViewById(R.id.type);
    numView = (TextView) findViewById(R.id.num);

    ((GradientDrawable) bodyLayout.getBackground().mutate())
        .setColor(Color.parseColor(bankCard.getBg()));

    imageLoader.displayImage(bankCard.getBankImg(), logoView);
    nameView.setText(bankCard.getBankName());
    typeView.setText(bankCard.getCardType());
    numView.setText(bankCard.getCardNo());

    // The listener captures bankCard and posts it with code 20102 to the default bus, so
    // subscribers there, not this view, decide what a tap does.
    bodyLayout.setOnClickListener(v -> {

      EventBus.getDefault().post(
          new ResultEvent(20102,bankCard));
    });
  }


}
