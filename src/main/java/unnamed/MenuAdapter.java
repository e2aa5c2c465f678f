/*
 * Adapts an AppCompat MenuBuilder's items for list display, hiding the expanded item.
 * updateCheckedPosition finds that item's index, and getItem and getCount skip it by shifting
 * positions and reducing the count. getView inflates or reuses an item view, sets a group divider
 * where the group id changes, and binds the item. notifyDataSetChanged recomputes the hidden index
 * before telling observers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
   /**
    * True lists the non-action items, false the visible items.
    */
   public final boolean showAllItems;
   public final LayoutInflater inflater;
   public final MenuBuilder menuBuilder;
   public final int itemLayoutId;
   /**
    * Index of the hidden expanded item, or -1 when none is hidden.
    */
   public int checkedPosition = -1;
   /**
    * When set, getView forces icons to show on every bound row.
    */
   public boolean forceShowIcon;

   public MenuAdapter(MenuBuilder menu, LayoutInflater layoutinflater, boolean showAllItems, int itemLayoutId) {
      this.showAllItems = showAllItems;
      this.inflater = layoutinflater;
      this.menuBuilder = menu;
      this.itemLayoutId = itemLayoutId;
      this.updateCheckedPosition();
   }

   @Override
   public final MenuItemImpl getItem(int position) {
      boolean showAllMenuItems = this.showAllItems;
      final MenuBuilder menuBuilder = this.menuBuilder;
      ArrayList menuItems;

      if (showAllMenuItems) {
         menuItems = menuBuilder.getNonActionItems();
      } else {
         menuItems = menuBuilder.getVisibleItems();
      }
      int checkedPosition = this.checkedPosition;
      // The item at checkedPosition is left out of the list.
      if (checkedPosition >= 0 && position >= checkedPosition) {
         ++position;
      }
      return (MenuItemImpl) menuItems.get(position);
   }

   @Override
   public final int getCount() {
      boolean showAllMenuItems = this.showAllItems;
      final MenuBuilder menuBuilder = this.menuBuilder;
      ArrayList menuItems;

      if (showAllMenuItems) {
         menuItems = menuBuilder.getNonActionItems();
      } else {
         menuItems = menuBuilder.getVisibleItems();
      }

      int count;

      // One item fewer is reported while an item is hidden.
      if (this.checkedPosition < 0) {
         count = menuItems.size();
      } else {
         count = menuItems.size() - 1;
      }
      return count;
   }

   @Override
   public final long getItemId(int i) {
      return (long)i;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view;
      if (convertView == null) {
         view = this.inflater.inflate(this.itemLayoutId, parent, false);
      } else {
         view = convertView;
      }

      MenuItemImpl item = this.getItem(position);
      int previousItemGroup;

      // The first row compares its group with itself, so it never gets a divider.
      if (position - 1 >= 0) {
         previousItemGroup = this.getItem(position - 1).getGroupId();
      } else {
         previousItemGroup = item.getGroupId();
      }
      boolean groupDividerEnabled;

      // A divider appears only when the menu enables group dividers and the group id differs from
      // the row above.
      if (this.menuBuilder.isGroupDividerEnabled() && item.getGroupId() != previousItemGroup) {
         groupDividerEnabled = true;
      } else {
         groupDividerEnabled = false;
      }

      ((ListMenuItemView)view).setGroupDividerEnabled(groupDividerEnabled);
      MenuView.ItemView itemView = (MenuView.ItemView)view;
      if (this.forceShowIcon) {
         ((ListMenuItemView)itemView).setForceShowIcon(true);
      }

      itemView.initialize(this.getItem(position), 0);
      return view;
   }

   @Override
   public final void notifyDataSetChanged() {
      this.updateCheckedPosition();
      super.notifyDataSetChanged();
   }

   /**
    * Searches the non-action items by identity for the expanded item; no expanded item or no match
    * resets the index to -1.
    */
   public final void updateCheckedPosition() {
      final MenuBuilder menuBuilder = this.menuBuilder;
      final MenuItemImpl checkedItem = menuBuilder.getExpandedItem();
      if (checkedItem != null) {
         final ArrayList items = menuBuilder.getNonActionItems();
         int i = 0;

         for (int size = items.size(); i < size; i++) {
            if ((MenuItemImpl) items.get(i) == checkedItem) {
               this.checkedPosition = i;
               return;
            }
         }
      }
      this.checkedPosition = -1;
   }
}
