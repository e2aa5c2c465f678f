package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * Lists menu items while leaving out the checked item, if there is one.
 */
public final class MenuAdapter extends BaseAdapter {
   public final boolean showAllItems;
   public final LayoutInflater inflater;
   public final MenuLifecycle menuBuilder;
   public final int itemLayoutId;
   /**
    * -1 means no item is hidden.
    */
   public int checkedPosition = -1;
   public boolean forceShowIcon;

   public MenuAdapter(MenuLifecycle menu, LayoutInflater layoutinflater, boolean showAllItems, int itemLayoutId) {
      this.showAllItems = showAllItems;
      this.inflater = layoutinflater;
      this.menuBuilder = menu;
      this.itemLayoutId = itemLayoutId;
      this.updateCheckedPosition();
   }

   @Override
   public final MenuItemImpl getItem(int position) {
      boolean showAllMenuItems = this.showAllItems;
      final MenuLifecycle menuBuilder = this.menuBuilder;
      ArrayList menuItems;

      if (showAllMenuItems) {
         menuBuilder.updateItems();
         menuItems = menuBuilder.items;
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
      final MenuLifecycle menuBuilder = this.menuBuilder;
      ArrayList menuItems;

      if (showAllMenuItems) {
         menuBuilder.updateItems();
         menuItems = menuBuilder.items;
      } else {
         menuItems = menuBuilder.getVisibleItems();
      }

      int count;

      // One fewer than the list size while an item is hidden.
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

      // The first row uses its own group, so it never gets a divider.
      if (position - 1 >= 0) {
         previousItemGroup = this.getItem(position - 1).b;
      } else {
         previousItemGroup = item.b;
      }
      boolean groupDividerEnabled;

      if (this.menuBuilder.isGroupDividerEnabled() && item.b != previousItemGroup) {
         groupDividerEnabled = true;
      } else {
         groupDividerEnabled = false;
      }

      ((ListMenuItemView)view).setGroupDividerEnabled(groupDividerEnabled);
      MenuItemView itemView = (MenuItemView)view;
      if (this.forceShowIcon) {
         ((ListMenuItemView)itemView).setForceShowIcon(true);
      }

      itemView.bindItem(this.getItem(position));
      return view;
   }

   @Override
   public final void notifyDataSetChanged() {
      // Recomputed first so getCount and getItem agree with the new data.
      this.updateCheckedPosition();
      super.notifyDataSetChanged();
   }

   public final void updateCheckedPosition() {
      final MenuLifecycle menuBuilder = this.menuBuilder;
      final MenuItemImpl checkedItem = menuBuilder.checkedItem;
      if (checkedItem != null) {
         // Items are refreshed before the search, so the index matches the current list.
         menuBuilder.updateItems();
         final ArrayList items = menuBuilder.items;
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
