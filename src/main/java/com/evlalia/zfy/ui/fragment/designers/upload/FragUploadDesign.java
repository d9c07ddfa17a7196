/*
 * Builds the form for uploading a design draft: a title, a description, three image slots in fixed
 * order and a row of selectable tags. Tapping an empty slot opens the media store and remembers
 * its index, and a later AddPhotosEvent fills that slot. Text edits and picked images drive
 * isShowSave, which shows the save button. The upload button validates title, tags, description
 * and images in that order, then shows a loading dialog and finishes the activity after a short
 * delay.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传设计
 */
public class FragUploadDesign extends BaseFragment {

    /**
     * Set and cleared by FragUploadDesign_ViewBinding, so they are package-visible and usable only
     * between binding and unbind.
     */
    View commTitleBack;
    TextView commTitleRight;
    TextView commTitleEt;
    TextView commTitleRight2;
    EditText uploadDesignTitle;
    EditText uploadDesignDes;
    RecyclerView uploadDesignRecycler;
    FlowLayout uploadDesignFlow;

    private RecyclerAdapter adapter;

    /**
     * Index of the placeholder tapped last; eventData writes the picked image there, so it must be
     * set before the event arrives.
     */
    private int currentPosition = 0; // 当前点击的图片位置
    /**
     * Set when any image is received and never cleared, so from then on the save button stays
     * visible even with empty text.
     */
    private boolean isAlterImage = false; // 是否更改图片

    private List<CommIconModel> dataList = new ArrayList<>(); // 图片数据源
    private List<String> tagList = new ArrayList<>(); // 标签数据源
    /**
     * Holds tag texts rather than chip views, so the toggle in setFlowData matches entries by
     * string equality.
     */
    private List<String> tagSelectList = new ArrayList<>();// 选择的标签

    @Override
    public void init(View v) {
        super.init(v);
        initHeader();
        initImageRecyclerView();
        setFlowData();
    }


    /**
     * 初始化控件
     */
    private void initHeader() {
        commTitleEt.setText("上传设计稿");
        commTitleRight.setText("上传");
        // INVISIBLE keeps the button's space in the title bar, so showing it later does not shift
        // the header.
        commTitleRight2.setVisibility(View.INVISIBLE);

        // Both watchers re-evaluate the save button after every edit, including deletions back to
        // empty.
        uploadDesignTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSave();
            }
        });

        uploadDesignDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSave();
            }
        });
    }

    /**
     * 初始图片控件
     */
    private void initImageRecyclerView() {
        // Placeholders for the effect, size and fabric images; the missing-image toasts in
        // onViewClicked assume exactly this index order.
        dataList.add(new CommIconModel(R.mipmap.icon_upload_add_effect, true));

        dataList.add(new CommIconModel(R.mipmap.icon_upload_add_size, true));

        dataList.add(new CommIconModel(R.mipmap.icon_upload_add_fabric, true));

        uploadDesignRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_upload_image, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel model, int position) {
                ImageView imageView = holder.getView(R.id.item_upload_image);
                // The cast requires the item layout to place the image inside a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();  //取控件当前的布局参数
                // Square tiles, three per row, from the screen width minus 86dp: on a 1080px
                // screen where 86dp is 258px, (1080 - 258) / 3 = 274px per side.
                params.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(86)) / 3);
                params.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(86)) / 3);
                params.rightMargin = (int) ScreenUtils.dip2px(13);

                imageView.setLayoutParams(params);

                // Placeholders show a bundled drawable; picked images load from their file path.
                if (model.isAdd()) {
                    imageView.setImageResource(model.getImg());
                } else {
                    GlideUtils.displayCommon(getActivity(), model.getImgPath(), imageView);
                }
            }
        };

        uploadDesignRecycler.setAdapter(adapter);
        adapter.setDatas(dataList);

        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only placeholders react, so tapping a slot that already holds an image does not
                // open the picker.
                if (((CommIconModel) adapter.getItem(pos)).isAdd()) {
                    IntentUtils.openMediaStore(getActivity());
                    currentPosition = pos; //刷新位置
                }
            }
        });

    }

    /**
     * 设置流布局数据
     */
    private void setFlowData() {
        tagList.add("男装");
        tagList.add("拼接");
        tagList.add("长款风衣");
        tagList.add("女士衬衫");
        tagList.add("女士衬衫");
        tagList.add("女士衬衫");

        // One LayoutParams instance is shared by every chip, so the 10dp margins apply to all of
        // them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (uploadDesignFlow != null) {
            // Clears any chips already in the layout before one is added per tag.
            uploadDesignFlow.removeAllViews();
        }
        layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
        layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);

        for (int i = 0; i < tagList.size(); i++) {
            final String tag = tagList.get(i);

            final TextView tv = new TextView(getContext());
            tv.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            tv.setGravity(Gravity.CENTER);
            tv.setText(tag);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.tag_bg);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            tv.setLayoutParams(layoutParams);

            // Toggles selection: the tag text is added to or removed from tagSelectList, and the
            // chip switches between the normal and selected background and text color.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagSelectList.contains(tag)) {
                        tagSelectList.remove(tag);
                        tv.setBackgroundResource(R.drawable.tag_bg);
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                    } else {
                        tagSelectList.add(tag);
                        tv.setBackgroundResource(R.drawable.tag_select_bg);
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                    }
                }
            });
            uploadDesignFlow.addView(tv, layoutParams);
        }
    }

    /**
     * 是否显示保存
     */
    private void isShowSave() {
        // Text is checked untrimmed, so a title of only spaces still shows the save button.
        if (uploadDesignDes.getText().length() > 0 || uploadDesignTitle.getText().length() > 0 || isAlterImage) {
            commTitleRight2.setVisibility(View.VISIBLE);
        } else {
            commTitleRight2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_upload_design;
    }

    /**
     * Receives clicks from the three title-bar views wired by the binding and dispatches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back: // 返回
                getActivity().finish();
                break;
            case R.id.comm_title_right: // 上传

                // Checks stop at the first failure with a toast; for example, a title with no tags
                // selected reports the tags and never checks the description.
                if (uploadDesignTitle.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入设计稿标题");
                    break;
                }

                if (tagSelectList.size() == 0) {
                    ToastUtils.showShort("请选择设计标签");
                    break;
                }

                if (uploadDesignDes.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入设计描述");
                    break;
                }

                // The first slot still holding a placeholder decides the message, and return ends
                // the click handling without uploading.
                for (int i = 0; i < dataList.size(); i++) {
                    if(dataList.get(i).isAdd()){
                        if (i == 0) {
                            ToastUtils.showShort("请上传效果图");
                        } else if(i == 1) {
                            ToastUtils.showShort("请上传尺寸图");
                        } else if(i == 2) {
                            ToastUtils.showShort("请上传面料图");
                        }
                        return;
                    }
                }

                // 验证通过 - 上传设计稿
                LoadingUtils.show(getActivity(),getString(R.string.app_dialog_loading_upload));

                // The delayed Runnable only dismisses the loading dialog, confirms success and
                // closes the screen; none of the form data is read on this path.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoadingUtils.dismiss();
                        ToastUtils.showShort("上传成功");
                        // The fragment may be detached during the 500ms delay, in which case
                        // getActivity() returns null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 500);

                break;
            case R.id.comm_title_right2: // 保存
                ToastUtils.showShort("保存成功");
                break;
        }
    }

    /**
     * 刷新图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only results for BaseActivity.REQUEST_IMAGE are handled, delivered on the main thread as
        // the annotation requests.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> imgList = event.getImgList();
            // Every picked path is written to the same currentPosition, so with several images the
            // slot keeps the last one.
            for (int i = 0; i < imgList.size(); i++) {
                dataList.set(currentPosition, new CommIconModel(imgList.get(i)));
            }
            // The same list is handed back to the adapter to redraw the slots, and the save button
            // is then re-evaluated with isAlterImage set.
            adapter.setDatas(dataList);
            isAlterImage = true;
            isShowSave();
        }
    }

}
