/*
 * ItemTouchHelper callback that lets the rows of a list be dragged to a new place after a long
 * press (no swiping). Each step of a drag goes to the contract's onRowMoved; the start and end of
 * a drag go to onRowSelected and onRowClear.
 */
package com.cyvavia.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.ui.adapter.SmartLockDeviceAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move, drag start and drag end; the callback keeps no drag state of its own.
     */
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drags are vertical only and no swipe directions are set, so a row can move up or down
        // but never be swiped away.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Fires each time the dragged row passes over another. For example, dragging row 0 down
        // past row 1 gives onRowMoved(0, 1). Returning true tells ItemTouchHelper the row now sits
        // at the target's position.
        adapter.onRowMoved(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        return true;
    }

    /**
     * Never called, since swiping is disabled and no swipe directions are set.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Going idle passes a null holder, so only the start of a drag reaches onRowSelected, and
        // only for the smart-lock row holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof SmartLockDeviceAdapter.MyViewHolder) {
            adapter.onRowSelected((SmartLockDeviceAdapter.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs when the drag ends: super first resets the row's translation and elevation, then
        // the contract is told the row was released.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SmartLockDeviceAdapter.MyViewHolder) {
            adapter.onRowClear((SmartLockDeviceAdapter.MyViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SmartLockDeviceAdapter.MyViewHolder myViewHolder);

        void onRowClear(SmartLockDeviceAdapter.MyViewHolder myViewHolder);
    }
}
