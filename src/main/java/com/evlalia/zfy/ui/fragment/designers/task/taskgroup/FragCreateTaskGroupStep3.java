/*
 * Runs one step of a multi-step form: it collects three experience numbers and a gallery of work
 * images, uploads each picked image, and writes the numbers and uploaded paths into the request
 * builder. A 3-column RecyclerView shows a header row holding the experience inputs, one tile per
 * picked image, an add tile while fewer than six images are held, and a footer row. imageMedias
 * and ossPaths are parallel lists kept the same length by alignment and removeImage. An ossPaths
 * slot is null until that image's upload succeeds. The experience EditTexts are only assigned when
 * the header row binds, so fillRequest depends on the header having been bound first.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.CreateDesignGroupRequestModel;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.imageupload.ImageSelector;
import com.evlalia.zfy.utils.imageupload.ImageUploader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragCreateTaskGroupStep3 extends FragCreateTaskGroupStepBase implements View.OnClickListener {

    /**
     * Both views are assigned by the binding class, which also routes btNext taps to onSubmit.
     */
    RecyclerView rvContainer;
    Button btNext;

    private EditText etIndustryExperience;
    private EditText etTeamExperience;
    private EditText etAloneExperience;
    private AddWorksAdapter addWorksAdapter;

    /**
     * When true, every work tile shows its delete icon. A long press on a work tile turns it on,
     * and tapping any tile that still has the reset listener turns it off.
     */
    private boolean deleteState = false;
    /**
     * Picked images in display order; the image at index i is shown at adapter position i + 1,
     * after the header.
     */
    private List<LocalMedia> imageMedias = new ArrayList<>(MAX_WORKS_COUNT);
    /**
     * ossPaths.get(i) is the upload result for imageMedias.get(i), or null while that upload is
     * pending.
     */
    private List<String> ossPaths = new ArrayList<>(MAX_WORKS_COUNT);

    private static final int MAX_WORKS_COUNT = 6;

    /**
     * Makes fillLastData copy the saved model only once, because the header row can be rebound
     * many times and would otherwise overwrite the user's edits.
     */
    private boolean filled;

    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_step3;
    }

    @Override
    public void init(View view) {
        super.init(view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header at position 0 and the footer at the last position take all 3 columns,
                // and every other tile takes 1. For example, with 2 images the count is 5: header
                // at 0, works at 1 and 2, add tile at 3, footer at 4.
                return (position == 0 || position == addWorksAdapter.getItemCount() - 1) ? layoutManager.getSpanCount() : 1;
            }
        });
        rvContainer.setLayoutManager(layoutManager);
        addWorksAdapter = new AddWorksAdapter();
        rvContainer.setAdapter(addWorksAdapter);
        // The button starts with the disabled-looking background, and only the end of an upload
        // batch changes it.
        btNext.setBackgroundResource(R.drawable.shape_btn_unclickble);
    }

    void onSubmit() {
        // The check counts list entries, so with 2 uploaded works the toast is shown and the
        // parent is not advanced.
        if (ossPaths.size() < 3) {
            ToastUtils.showShort("至少上传3件作品");
            return;
        }
        ((FragCreateTaskGroup) getParentFragment()).nextStep();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_add) {
            // Limits the picker to the free slots; with 4 images held, at most 2 more can be
            // chosen.
            ImageSelector.selectImage(activity, MAX_WORKS_COUNT - imageMedias.size(), this::onSelectedImage);
        }
    }

    /**
     * Number of uploads in the current batch that have not reported back; the callback that brings
     * it to zero does the cleanup.
     */
    private int loadingCount;

    /**
     * Appends the new picks, pads ossPaths with nulls to match, then starts one upload per new
     * index. Each callback writes its path into the slot for that index or records the index as
     * failed.
     */
    private void onSelectedImage(List<LocalMedia> localMedias) {
        loadingCount = localMedias.size();
        int startSize = imageMedias.size();
        imageMedias.addAll(localMedias);
        alignment();
        addWorksAdapter.notifyDataSetChanged();
        // Indices whose upload failed, collected across callbacks and processed once the whole
        // batch is done.
        final List<Integer> errorIndex = new ArrayList<>(loadingCount);
        LoadingUtils.show(activity);
        for (int i = startSize; i < imageMedias.size(); i++) {
            final int index = i;
            ImageUploader.uploadWorks(imageMedias.get(i), (b, s) -> {
                if (b) {
                    ossPaths.set(index, s);
                } else {
                    errorIndex.add(index);
                }
                if (--loadingCount == 0) {
                    if (errorIndex.size() > 0) {
                        ToastUtils.showShort("图片上传失败，请重试");
                    }
                    // Failures are removed from the highest index down, so earlier removals don't
                    // shift indices still waiting to be removed. For example, failures [4, 2] are
                    // sorted to [2, 4], and index 4 is removed before index 2.
                    Collections.sort(errorIndex);
                    for (int j = errorIndex.size() - 1; j >= 0; j--) {
                        removeImage(errorIndex.get(j));
                    }
                    LoadingUtils.dismiss();
                    // Uses the same three-work threshold as onSubmit, now counted after the failed
                    // entries are gone.
                    btNext.setBackgroundResource(ossPaths.size() >= 3 ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
                }
            });
        }
    }

    /**
     * Removes the same index from both lists so they stay aligned.
     */
    private void removeImage(int index) {
        imageMedias.remove(index);
        ossPaths.remove(index);
        addWorksAdapter.notifyDataSetChanged();
    }

    //对齐集合长度
    private void alignment() {
        // Pads ossPaths with nulls up to the length of imageMedias; for example, 2 paths and 5
        // images gives 3 nulls. It never shortens the list.
        int dif = imageMedias.size() - ossPaths.size();
        if (dif > 0) {
            for (int i = 0; i < dif; i++) {
                ossPaths.add(null);
            }
        }
    }

    @Override
    void fillRequest(CreateDesignGroupRequestModel.Builder builder) {
        // Empty fields are skipped and leave the builder unset. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        String workExperience = etIndustryExperience.getText().toString();
        if (!TextUtils.isEmpty(workExperience)) {
            builder.setWorkExperience(Integer.parseInt(workExperience));
        }
        String teamExperience = etTeamExperience.getText().toString();
        if (!TextUtils.isEmpty(teamExperience)) {
            builder.setTeamExperience(Integer.parseInt(teamExperience));
        }
        String orderExperience = etAloneExperience.getText().toString();
        if (!TextUtils.isEmpty(orderExperience)) {
            builder.setOrderExperience(Integer.parseInt(orderExperience));
        }
        // Passes the path list in picture order.
        builder.setWorkList(ossPaths);
    }

    /**
     * A null model is ignored without setting filled, so a later non-null model still fills the
     * fields.
     */
    void fillLastData(@Nullable ApplyTaskGroupModel model) {
        if (model != null) {
            if (filled) return;
            filled = true;
            etIndustryExperience.setText(String.valueOf(model.getWorkExperience()));
            etTeamExperience.setText(String.valueOf(model.getTeamExperience()));
            etAloneExperience.setText(String.valueOf(model.getOrderExperience()));
        }
    }

    /**
     * Position layout: header at 0, works at 1 to imageMedias.size(), then the add tile if any,
     * then the footer last.
     */
    private class AddWorksAdapter extends RecyclerView.Adapter {

        private int HEADER_TYPE = 1;
        private int ADD_WORKS_TYPE = 2;
        private int WORKS_TYPE = 3;
        private int FOOTER_TYPE = 4;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return HEADER_TYPE;
            }
            // The add tile exists only below the cap. With 6 images, getItemCount is 8: header at
            // 0, works at 1 to 6, footer at 7, and no add tile.
            if (imageMedias.size() < MAX_WORKS_COUNT && position == imageMedias.size() + 1) {
                return ADD_WORKS_TYPE;
            }
            if (position == getItemCount() - 1) {
                return FOOTER_TYPE;
            }
            return WORKS_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == HEADER_TYPE) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.header_create_task_group_step3, parent, false)) {
                };
            }
            if (viewType == ADD_WORKS_TYPE) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_add, parent, false)) {
                };
            }
            if (viewType == FOOTER_TYPE) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.footer_create_task_group_step3, parent, false)) {
                };
            }
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_add_works, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every tile leaves delete mode on tap. For the add tile this listener is replaced
            // below by the fragment's onClick.
            holder.itemView.setOnClickListener(view -> {
                if (deleteState) {
                    deleteState = false;
                    notifyDataSetChanged();
                }
            });
            int itemType = getItemViewType(position);
            if (itemType == HEADER_TYPE) {
                // The fields point at the EditTexts of the header view most recently bound, and
                // stay null until the header binds.
                etIndustryExperience = holder.itemView.findViewById(R.id.et_industry_experience);
                etTeamExperience = holder.itemView.findViewById(R.id.et_team_experience);
                etAloneExperience = holder.itemView.findViewById(R.id.et_alone_experience);
                fillLastData(((FragCreateTaskGroup)getParentFragment()).getStatusModel());
            } else if (itemType == ADD_WORKS_TYPE) {
                holder.itemView.setOnClickListener(FragCreateTaskGroupStep3.this);
            } else if (itemType == WORKS_TYPE) {
                ImageView imageView = holder.itemView.findViewById(R.id.iv_works);
                // Subtract 1 for the header to get the image index.
                GlideUtils.displayCommon(activity, imageMedias.get(position - 1).getPath(), imageView);
                View deleteView = holder.itemView.findViewById(R.id.iv_delete_works);
                deleteView.setVisibility(deleteState ? View.VISIBLE : View.GONE);
                deleteView.setOnClickListener(v -> {
                    // Uses the position from this bind. Every removal calls notifyDataSetChanged,
                    // so the remaining tiles rebind with their new positions.
                    removeImage(position - 1);
                    notifyDataSetChanged();
                });
                // Returning true consumes the long press, so no ordinary click fires after it.
                holder.itemView.setOnLongClickListener(view -> {
                    if (!deleteState) {
                        deleteState = true;
                        notifyDataSetChanged();
                    }
                    return true;
                });
            }
        }

        @Override
        public int getItemCount() {
            // Header, images, add tile and footer give size + 3, capped at 8 once six images leave
            // no add tile. For example, 0 images gives 3 items: header, add tile, footer.
            return Math.min(imageMedias.size() + 3, MAX_WORKS_COUNT + 2);
        }
    }
}
