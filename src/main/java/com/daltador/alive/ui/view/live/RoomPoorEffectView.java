/*
 * Holds two gift slots and one luck slot, sends each incoming gift message to a slot, and posts a
 * RoomCountHolder with the slot number (1 left, 2 right) when a slot accepts. A slot counts as
 * free when it is INVISIBLE and busy when it is VISIBLE. A visible gift slot's tag holds the
 * ChatRoomData it shows, which is used to match combo ids. A slot that is GONE counts as neither
 * free nor busy. Each show method returns false when no slot takes the message.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;

import org.greenrobot.eventbus.EventBus;

import events.RoomCountHolder;

public class RoomPoorEffectView extends FrameLayout {

  private LinearLayout animContainer;
  private LivePoorGiftItemView leftGiftItem;
  private LivePoorGiftItemView rightGiftItem;
  private LiveLuckItemView luckItem;

  public RoomPoorEffectView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomPoorEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void initView(){
    inflate(getContext(), R.layout.layout_room_poor_effect, this);
    animContainer = findViewById(R.id.linear_anim);
    leftGiftItem = findViewById(R.id.item1);
    rightGiftItem = findViewById(R.id.item2);
    luckItem = findViewById(R.id.luckItem1);
  }

  public void resetItems(){
    leftGiftItem.resetAnimations();
    rightGiftItem.resetAnimations();
    luckItem.stopAnimation();
  }

  /**
   * Order 1 is the left slot and 2 is the right slot; any other value is ignored.
   */
  public void setItemReward(int order,boolean isOnReward){
    switch (order){
      case 1:
        leftGiftItem.setOnReward(isOnReward);
        break;
      case 2:
        rightGiftItem.setOnReward(isOnReward);
        break;
    }
  }

  // A combo gift goes to the slot already showing the same combo, otherwise to a free slot
  public boolean showGiftEffect(ChatRoomData chatRoomData){
    if(chatRoomData.getGift().isIs_combo()){
      if(leftGiftItem.getVisibility()==VISIBLE){
        // The visible slot's tag is cast to ChatRoomData. Its combo id, turned into a string, must
        // equal the incoming one for the gift to join that slot. For example, if left shows combo
        // X and right is INVISIBLE, a new combo Y goes right. If both show other combos, the
        // result is false.
        if(String.valueOf(((ChatRoomData) leftGiftItem.getTag()).getGift().getCombo_id()).equals(chatRoomData.getGift().getCombo_id())){
          return dispatchGift(leftGiftItem,chatRoomData,leftGiftItem::bindData);
        }else{
          if(rightGiftItem.getVisibility()==VISIBLE) {
            if(String.valueOf(((ChatRoomData) rightGiftItem.getTag()).getGift().getCombo_id()).equals(chatRoomData.getGift().getCombo_id())){
              return dispatchGift(rightGiftItem,chatRoomData,rightGiftItem::bindData);
            }
          }else if(rightGiftItem.getVisibility()==INVISIBLE){
            return dispatchGift(rightGiftItem,chatRoomData,rightGiftItem::bindData);
          }
        }
      }else{
        // With left not visible, a combo matching the right slot joins it; otherwise the gift
        // takes the left slot only if it is INVISIBLE.
        if(rightGiftItem.getVisibility()==VISIBLE){
          if(String.valueOf(((ChatRoomData) rightGiftItem.getTag()).getGift().getCombo_id()).equals(chatRoomData.getGift().getCombo_id())){
            return dispatchGift(rightGiftItem,chatRoomData,rightGiftItem::bindData);
          }else if(leftGiftItem.getVisibility()==INVISIBLE){
            return dispatchGift(leftGiftItem,chatRoomData,leftGiftItem::bindData);
          }
        }else{
          if(leftGiftItem.getVisibility()==INVISIBLE){
            return dispatchGift(leftGiftItem,chatRoomData,leftGiftItem::bindData);
          }else if(rightGiftItem.getVisibility()==INVISIBLE){
            return dispatchGift(rightGiftItem,chatRoomData,rightGiftItem::bindData);
          }
        }
      }
    }else{
      // Non-combo gifts never join a running slot; left is tried before right.
      if(leftGiftItem.getVisibility()==INVISIBLE){
        return dispatchGift(leftGiftItem,chatRoomData,leftGiftItem::bindData);
      }else if(rightGiftItem.getVisibility()==INVISIBLE){
        return dispatchGift(rightGiftItem,chatRoomData,rightGiftItem::bindData);
      }
    }
    return false;
  }

  public boolean showLuckEffect(ChatRoomData chatRoomData){
    if(luckItem.getVisibility()==INVISIBLE){
      // The luck slot's own showGift result is passed back, so it may still refuse the message.
      return luckItem.showGift(chatRoomData);
    }
    return false;
  }

  public boolean dispatchGift(LivePoorGiftItemView roomPoorGiftItemView,ChatRoomData chatRoomData, Functions.IF1<Boolean, ChatRoomData> showCall){
    // showCall is the slot's bindData; the count event is posted only when it accepts the data.
    Boolean result = (Boolean)showCall.call(chatRoomData);
    if(result){
      EventBus.getDefault().post(new RoomCountHolder(chatRoomData,roomPoorGiftItemView==leftGiftItem?1:2));
    }
    return result;
  }

  public void setBottom(boolean isBottom){
    // Bottom padding is 380dp when isBottom and 224dp otherwise, converted to pixels.
    animContainer.setPadding(0,0,0,(int)My.Device.dpToPixels(isBottom?380:224));
  }

}
