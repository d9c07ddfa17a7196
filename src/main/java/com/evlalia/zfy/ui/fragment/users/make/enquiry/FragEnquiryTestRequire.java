/*
 * Edits one free-text test requirement. init loads the text passed under "mDatas" and puts the
 * cursor at its end; onViewClicked returns the edited text under the same key as an OK result and
 * closes the activity.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.Objects;

public class FragEnquiryTestRequire extends BaseFragment {

    EditText enquiryTestRequireDes;
    Button enquiryTestRequireBtn;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_test_require;
    }

    @Override
    public void init(View view) {
        super.init(view);
        String mDatas = IntentUtils.get(this, "mDatas", "");
        enquiryTestRequireDes.setText(mDatas);
        // Moving the cursor to the end is skipped for empty text, where there is nothing to move
        // past.
        if (!TextUtils.isEmpty(mDatas))
            enquiryTestRequireDes.setSelection(mDatas.length());
    }

    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("mDatas", enquiryTestRequireDes.getText().toString());
        // requireNonNull throws at once if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
        Objects.requireNonNull(getActivity()).finish();
    }
}
