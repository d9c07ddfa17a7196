/*
 * Looks up a designer by mobile number and invites them to the team. Typing into etSearch drives
 * the flow: when the text is exactly 11 characters, searchMember sends a request, stores the
 * result in teamMember and draws it with refreshUi. Any other length cancels the pending request
 * and clears the card. The invite button shows only while teamMember is set; it calls onClick,
 * which sends that user's id and, on success, opens a dialog that either resets the search or
 * closes the activity. Both requests share the observable field, which onDestroyView cancels.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.TeamMemberModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.dialog.PublicDialog;

import rx.Subscription;

public class FragAddTeamMember extends BaseFragment {
    /**
     * The view fields are package-private because FragAddTeamMember_ViewBinding fills them after
     * inflation and sets them back to null in unbind.
     */
    EditText etSearch;

    View clMember;

    TextView tvName;

    TextView tvPhone;

    TextView tvAbility;

    View btInvitation;

    /**
     * Holds the result of the last lookup. Null means nothing is shown: refreshUi then hides both
     * the member card and the invite button.
     */
    private TeamMemberModel teamMember;

    /**
     * Holds the latest request subscription, which can be the lookup or the invite. Cancelling it
     * stops whichever of the two was started last.
     */
    private Subscription observable;

    @Override
    public int setFragmentId() {
        return R.layout.frag_add_team_member;
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished request so its callback does not run against a view that is being
        // torn down.
        if (observable != null && !observable.isUnsubscribed()) {
            observable.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // search only once a full 11-digit mobile number has been entered
                if (s != null && s.length() == 11) {
                    searchMember();
                }else {
                    // Any length other than 11, including the empty box left after a reset, drops
                    // the pending lookup. This stops a late response from filling the card for a
                    // number that is no longer typed.
                    if (observable != null && !observable.isUnsubscribed()) {
                        observable.unsubscribe();
                    }
                    teamMember = null;
                    refreshUi();
                }
            }
        });
    }

    private void searchMember() {
        ParamsUtil param = new ParamsUtil();
        param.put("mobile", etSearch.getText().toString());
        // The subscription is kept so a later edit of the box, or onDestroyView, can cancel it.
        observable = ApiServiceUtils.provideTaskService()
                .getDetailByMobile(param.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<TeamMemberModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(TeamMemberModel data, String msg) {
                        teamMember = data;
                        refreshUi();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("未查找到该设计师，请检查手机号。");
                    }
                }, new ThrowableAction());
    }

    private void refreshUi() {
        if (teamMember == null){
            clMember.setVisibility(View.GONE);
            btInvitation.setVisibility(View.GONE);
        }else {
            clMember.setVisibility(View.VISIBLE);
            btInvitation.setVisibility(View.VISIBLE);
            if (teamMember.getUserInfo() != null){
                tvName.setText(teamMember.getUserInfo().getRealName());
                tvPhone.setText(teamMember.getUserInfo().getMobile());
                tvAbility.setText(teamMember.getUserInfo().getMobile());
                // Builds the ability line from the proficient type, then " > ", then the styles
                // joined by "/". For a type "A" and styles "B" and "C", the text becomes "A >
                // B/C".
                StringBuilder sb = new StringBuilder();
                if (teamMember.getProficientTypeInfo() != null){
                    sb.append(teamMember.getProficientTypeInfo().getValue());
                    sb.append(" > ");
                }
                if (teamMember.getProficientStyleInfoList() != null && teamMember.getProficientStyleInfoList().size() > 0){
                    for (int i = 0; i < teamMember.getProficientStyleInfoList().size(); i++) {
                        sb.append(teamMember.getProficientStyleInfoList().get(i).getValue());
                        sb.append("/");
                    }
                    // Removes the trailing "/" left by the loop. The size check above ensures at
                    // least one "/" was appended, so the last character is always that separator.
                    sb.deleteCharAt(sb.length() - 1);
                }
                tvAbility.setText(sb.toString());
            }
        }
    }

    /**
     * Invites the member shown in the card. In the shown code it is reached only through
     * btInvitation, which refreshUi shows only while teamMember is non-null.
     */
    protected void onClick(View v) {
        ParamsUtil param = new ParamsUtil();
        param.put("userId", teamMember.getUserId());
        observable = ApiServiceUtils.provideTaskService()
                .inviteMember(param.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        addMemberSucc();
                    }

                    // A success without a payload counts the same as one with data, and both open
                    // the confirmation dialog.
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        addMemberSucc();
                    }
                }, new ThrowableAction());
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick one of its
     * two buttons.
     */
    private void addMemberSucc(){
        new PublicDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("邀请成功，等待被邀请人确认！")
                .setCancelable(false)
                .setNegativeButton("继续邀请", v -> {
                    // Clearing the box fires afterTextChanged with length 0, which sets teamMember
                    // to null and hides the card, ready for another search.
                    etSearch.setText("");
                })
                .setPositiveButton("查看成员", v -> {
                    activity.finish();
                })
                .show();
    }

}
