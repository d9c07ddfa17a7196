/*
 * Lists bank cards in a RecyclerView in one of two modes. In normal mode a row tap goes to the
 * item-click listener. After changeCheckStatus(true), every row shows a check icon, and taps
 * toggle a single selection held in checkedPosition, which is reported through the check listener.
 * notifyDataChanged replaces the whole list, and both mode changes and data changes rebind every
 * row.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.BankModel;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankVH> {

    private final List<BankModel> banks = new ArrayList<>();
    private final Context context;
    /**
     * Index of the selected row, or -1 when none is selected; at most one row is selected at a
     * time.
     */
    private int checkedPosition = -1;
    private boolean checkStatus;
    private OnCheckPositionsChangedListener listener;
    private OnItemClickListener onItemClickListener;
    BankAdapter(Context context) {
        this.context = context;
    }

    void setOnCheckPositionsChangedListener(OnCheckPositionsChangedListener listener) {
        this.listener = listener;
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the given cards into the adapter's own list, so later changes to the caller's list
     * are not shown until the next call.
     */
    void notifyDataChanged(List<BankModel> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    void changeCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
        // Entering check mode always starts with nothing selected; leaving it keeps
        // checkedPosition, which goes unused until check mode returns.
        if (checkStatus) {
            checkedPosition = -1;
        }
        notifyDataSetChanged();

    }

    @Override
    public BankVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankVH(LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(BankVH holder, int position) {
        BankModel item = banks.get(position);
        holder.itemView.setBackgroundResource(item.getBgResource());
        holder.tvBankName.setText(item.getBankName());
        // Shows only the last four digits, so a card number ending in 4321 is shown as **** ****
        // **** 4321; card numbers are expected to have at least four characters for the substring.
        holder.tvBankNumber.setText(String.format("**** **** **** %s", item.getBankCardNo().substring(item.getBankCardNo().length() - 4)));
        // Card type 1 is shown as debit card, and any other value as credit card.
        holder.tvBankType.setText(item.getCardType() == 1 ? "借记卡" : "信用卡");

        if (checkStatus) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            if (checkedPosition == position) {
                holder.ivCheck.setImageResource(R.mipmap.icon_pay_checked);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_pay_check);
            }
            // Toggles the selection: tapping the selected row clears it to -1, and tapping row 2
            // while row 0 is selected moves the selection to 2 and refreshes row 0 so its icon
            // reverts. The listener then receives the new position and the tapped item, even when
            // the position is -1.
            holder.itemView.setOnClickListener(v -> {
                if (checkedPosition == position) {
                    checkedPosition = -1;
                } else {
                    int old = checkedPosition;
                    checkedPosition = position;
                    if (old != -1) {
                        notifyItemChanged(old);
                    }
                }
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onCheckPositionsChanged(checkedPosition, item);
                }
            });
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    static class BankVH extends RecyclerView.ViewHolder {

        final TextView tvBankName;
        final TextView tvBankNumber;
        final TextView tvBankType;
        final ImageView ivCheck;

        BankVH(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvBankNumber = itemView.findViewById(R.id.tv_bank_number);
            tvBankType = itemView.findViewById(R.id.tv_bank_type);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnCheckPositionsChangedListener {
        /**
         * 位置变换
         *
         * @param position 变换后位置
         * @param item     选中条目
         */
        void onCheckPositionsChanged(int position, BankModel item);
    }

    public interface OnItemClickListener {

        /**
         * 条目点击
         *
         * @param position 点击位置
         * @param item     条目
         */
        void onItemClick(int position, BankModel item);
    }
}
