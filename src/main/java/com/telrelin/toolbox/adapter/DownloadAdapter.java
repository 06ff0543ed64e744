/*
 * Shows Aria download tasks, single files and groups, as list rows, each with a type icon, name,
 * progress or completion info, an action button and an overflow menu. Rows are found by a key
 * taken from the entity (URL, group hash or entity key) through a key-to-index map, so callers can
 * push progress and state updates by entity rather than by position. The data list and that map
 * are shared state: every removal from the list must be followed by rebuildPositions before the
 * next lookup. The button and the menu turn row actions into Aria start, resume, stop or cancel
 * calls.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.velmetra.libs.util.EntityUtils;
import com.velmetra.libs.util.ShareUtils;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemDownloadBinding;
import com.telrelin.toolbox.utils.Utils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 下载列表适配器 */
public class DownloadAdapter extends BaseAdapter<AbsEntity> {
  public static final String PAYLOAD_PROGRESS = "PAYLOAD_PROGRESS";  // 变动标识，用于局部刷新进度
  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
   * one.
   */
  private static final ThreadLocal<SimpleDateFormat> DATE_FORMATTER = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));  // 线程本地缓存，防止并发格式化冲突

  /**
   * Maps a row key to its index in data; indexes shift on removal, so it is rebuilt after every
   * remove rather than patched.
   */
  private final Map<String, Integer> mPositions = new HashMap<>();  // 位置缓存表
  /**
   * Keyed like mPositions; an entry is kept per key once its row is bound outside the completed
   * state.
   */
  private final Map<String, Long> mMaxProgress = new HashMap<>();  // 记录已显示的最大进度，防止进度倒退

  public DownloadAdapter(List<AbsEntity> d) {
    super((ArrayList<AbsEntity>) d);
    // Must run after super has stored the list, because it reads data.
    rebuildPositions();
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup p, int t) {
    return ItemDownloadBinding.class;
  }

  @Override
  public int getItemViewType(int p, AbsEntity t) {
    return 0;
  }

  @Override
  public void onBindView(ViewBinding b, AbsEntity e, int p, int vt, ArrayList<AbsEntity> payloads) {
    ItemDownloadBinding c = (ItemDownloadBinding) b;
    bindStaticViews(c, e);
    handleProgressOnly(c, e);
  }

  private void bindStaticViews(ItemDownloadBinding b, AbsEntity e) {
    String t = e.getStr();
    // px0 is zero padding, used to clear the 14dp inset that the category branches set on a
    // recycled view.
    int px1 = (int) ViewUtils.dpToPx(context, 14), px0 = (int) ViewUtils.dpToPx(context, 0);

    // The category string decides the icon: the music and document branches match when the string
    // contains the word, the video branch only on an exact match; each gets a padded icon tinted
    // with colorPrimary.
    if (t != null && t.contains("音乐")) {
      b.imageview1.setPadding(px1, px1, px1, px1);
      b.imageview1.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background))));
      b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_queue_music);
    } else if ("视频".equals(t)) {
      b.imageview1.setPadding(px1, px1, px1, px1);
      b.imageview1.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background))));
      b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_slideshow);
    } else if (t != null && t.contains("文档")) {
      b.imageview1.setPadding(px1, px1, px1, px1);
      b.imageview1.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background))));
      b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_article);
    } else {
      // Group entities have no single file name, so they fall through to the generic file icon.
      String u = isSimpleDownload(e) ? ((DownloadEntity) e).getFileName() : null;
      b.imageview1.setPadding(px0, px0, px0, px0);
      b.imageview1.setImageTintList(null);
      if (u != null) {
        if (u.endsWith(".apk")) b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_apk1);
        else if (u.endsWith(".zip")) b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_files);
        else if (u.endsWith(".jpg") || u.endsWith(".png") || u.endsWith(".gif") || u.endsWith(".webp")) {
          try {
              // Image files are previewed from their own path on disk; a load failure is only
              // logged and leaves the view's previous image.
              Glide.with(context).load(getFilePath(e)).into(b.imageview1);
            } catch (Exception e4) {
            e4.printStackTrace();
          }
        } else {
          b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_file_open);
        }
      } else {
        b.imageview1.setImageResource(com.telrelin.toolbox.R.drawable.icon_file_open);
      }
    }

    // A new listener per bind keeps the captured entity in step with the entity most recently
    // bound to this row.
    b.button.setOnClickListener(new BtClickListener(e));
    b.name.setText(isSimpleDownload(e) ? ((DownloadEntity) e).getFileName() : ((DownloadGroupEntity) e).getAlias());

    b.more.setOnClickListener(view -> {
      PopupMenu p = new PopupMenu(view.getContext(), view, Gravity.END, 0, com.telrelin.toolbox.R.style.PopupMenu_Shixin);
      p.inflate(com.telrelin.toolbox.R.menu.menu_down_more);
      Menu menuObj = p.getMenu();
      // MenuBuilder hides popup icons by default; enabling them and wrapping each in a 12dp
      // horizontal inset gives the icons spacing from the edge and the text.
      if (menuObj instanceof MenuBuilder mMenuBuilder) {
        mMenuBuilder.setOptionalIconsVisible(true);
        int px12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        List<MenuItemImpl> visibleItems = mMenuBuilder.getVisibleItems();
        for (MenuItemImpl item : visibleItems) {
          if (item.getIcon() != null) item.setIcon(new InsetDrawable(item.getIcon(), px12, 0, px12, 0));
        }
      }
      p.setOnMenuItemClickListener(item -> {
        int id = item.getItemId();
        // The position is looked up by key at click time, not taken from the bind position,
        // because earlier removals may have shifted this row.
        int pos = indexItem(getKey(e));
        if (id == com.telrelin.toolbox.R.id.delete || id == com.telrelin.toolbox.R.id.deleteFile) {
          if (pos != -1 && pos < data.size()) {
            // The row is removed and the map rebuilt before the Aria task is cancelled; the cancel
            // flag is true only for the deleteFile item.
            data.remove(pos);
            rebuildPositions();
            notifyItemRemoved(pos);
            cancel(e, id == com.telrelin.toolbox.R.id.deleteFile);
          }
        } else if (id == com.telrelin.toolbox.R.id.share) {
          // Share and open act only on completed entries; other states ignore the click.
          if (e.getState() == IEntity.STATE_COMPLETE) ShareUtils.shareFile(context, getFilePath(e), "*/*"); 
        } 
        else if (id == com.telrelin.toolbox.R.id.open) {
          if (e.getState() == IEntity.STATE_COMPLETE) Utils.openFile(context, getFilePath(e)); 
          }

        // Returning true marks every menu click as handled, including ids that match no branch.
        return true;
      });
      p.show();
    });
  }

  private void handleProgressOnly(ItemDownloadBinding b, AbsEntity e) {
    // The state value chooses the button label; unknown values give an empty label.
    int state = e.getState();
    String str;
    switch (state) {
      case -1:
      case 0:
        str = "开始";
        break;
      case 2:
        str = "继续";
        break;
      case 3:
        str = "等待中";
        break;
      case 4:
      case 5:
      case 6:
        str = "暂停";
        break;
      case 1:
        // Filling the bar before hiding it keeps a recycled row from showing a partial bar later.
        b.progressBar.setProgress(100);
        b.progressBar.setVisibility(View.INVISIBLE);
        str = "打开";
        break;
      default:
        str = "";
        break;
    }
    b.button.setText(str);

    if (state == 1) {
      long fileSize = e.getFileSize();
      // A zero file size shows a completion label instead of a formatted "0" size, and the speed
      // slot shows the completion date instead.
      b.fileSize.setText(fileSize == 0 ? "已完成" : CommonUtil.formatFileSize(e.getFileSize()));
      b.speed.setText(DATE_FORMATTER.get().format(new Date(e.getCompleteTime())));
      b.button.setVisibility(View.GONE);
    } else {
      b.progressBar.setVisibility(View.VISIBLE);
      // Percent above 100 is capped so the bar never overflows.
      b.progressBar.setProgress(e.getPercent() > 100 ? 100 : e.getPercent());
      long fileSize = e.getFileSize();
      long progress = e.getCurrentProgress();
      String key = getKey(e);
      Long lastProgress = mMaxProgress.get(key);

      // The shown progress never goes backwards: with 800 stored and a new report of 600, 800 is
      // kept and stored again.
      long effectiveProgress = lastProgress != null ? Math.max(progress, lastProgress) : progress;
      mMaxProgress.put(key, effectiveProgress);

      // Progress is capped at a known size: effective 1200 with fileSize 1000 shows 1000; with
      // fileSize 0 no cap applies and only the current amount is shown.
      long finalProgress = fileSize > 0 && effectiveProgress > fileSize ? fileSize : effectiveProgress;

      if (fileSize == 0) {
        b.fileSize.setText(covertCurrentSize(finalProgress));
      } else {
        b.fileSize.setText(covertCurrentSize(finalProgress) + "/" + CommonUtil.formatFileSize(fileSize));
      }

      b.speed.setText(e.getConvertSpeed());
      b.button.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Replaces the entity and rebinds its row with the progress payload; entities whose key is not
   * mapped are ignored.
   */
  public void setProgress(AbsEntity e) {
    int index = indexItem(getKey(e));
    if (index != -1 && index < data.size()) {
      data.set(index, e);
      notifyItemChanged(index, PAYLOAD_PROGRESS);
    }
  }

  public void updateState(AbsEntity e) {
    int pos = indexItem(getKey(e));
    // A cancelled entry removes the row; any other state replaces the entity and rebinds the row without a
    // payload.
    if (e.getState() == IEntity.STATE_CANCEL) {
      if (pos != -1 && pos < data.size()) {
        data.remove(pos);
        rebuildPositions();
        notifyItemRemoved(pos);
      }
    } else {
      if (pos != -1 && pos < data.size()) {
        data.set(pos, e);
        notifyItemChanged(pos);
      }
    }
  }

  /**
   * Null or empty keys are never in the map, so they always return -1.
   */
  private int indexItem(String key) {
    if (key != null && !key.isEmpty()) {
      Integer pos = mPositions.get(key);
      if (pos != null) return pos;
    }
    return -1;
  }

  private String getKey(AbsEntity e) {
    // Single downloads are keyed by URL and groups by group hash; any other entity uses its own
    // key, and null maps to the empty string.
    return (e == null) ? "" : (e instanceof DownloadEntity) ? ((DownloadEntity) e).getUrl() : (e instanceof DownloadGroupEntity) ? ((DownloadGroupEntity) e).getGroupHash() : e.getKey() != null ? e.getKey() : "";
  }

  private void rebuildPositions() {
    mPositions.clear();
    for (int i = 0; i < data.size(); i++) {
      String k = getKey(data.get(i));
      // Rows with an empty key are left out and cannot be updated or deleted by key; with a
      // duplicate key the later index wins.
      if (!k.isEmpty()) mPositions.put(k, i);
    }
  }

  private boolean isSimpleDownload(AbsEntity e) {
    return e instanceof DownloadEntity;
  }

  public String getFilePath(AbsEntity e) {
    return isSimpleDownload(e) ? ((DownloadEntity) e).getFilePath() : ((DownloadGroupEntity) e).getDirPath();
  }

  private String covertCurrentSize(long size) {
    // Negative sizes display as "0" instead of being passed to the formatter.
    return size < 0 ? "0" : CommonUtil.formatFileSize(size);
  }

  private void cancel(AbsEntity entity, boolean r) {
    // Invalid entities are skipped; task types outside the listed cases also do nothing.
    if (!EntityUtils.isValid(entity)) return;
    switch (entity.getTaskType()) {
      case 1:
      case 7:
        Aria.download(context).load(entity.getId()).ignoreCheckPermissions().cancel(r);
        break;
      case 2:
        Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(r);
        break;
      case 3:
        Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().cancel(r);
        break;
      case 4:
        Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().cancel(r);
        break;
    }
  }

  public void resume(AbsEntity entity) {
    int t = entity.getTaskType();
    if (t == 3) Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().resume(true);
    else if (t == 4) Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().resume(true);
    else if (t == 1 || t == 7) Aria.download(context).load(entity.getId()).ignoreCheckPermissions().resume(true);
    else if (t == 2) Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().resume(true);
  }

  public void start(AbsEntity entity) {
    int t = entity.getTaskType();
    // start takes the entity key, or for groups its URL list, because it is reached only when the
    // id is below zero; type 4 has no case here.
    if (t == 3) Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions().create();
    else if (t == 1 || t == 7) Aria.download(context).load(entity.getKey()).ignoreCheckPermissions().create();
    else if (t == 2) Aria.download(context).loadGroup(((DownloadGroupEntity) entity).getUrls()).ignoreCheckPermissions().create();
  }

  public void stop(AbsEntity entity) {
    if (!EntityUtils.isValid(entity)) return;
    int t = entity.getTaskType();
    // Type 4 has no case here, unlike cancel and resume.
    if (t == 3) Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().stop();
    else if (t == 1 || t == 7) Aria.download(context).load(entity.getId()).ignoreCheckPermissions().stop();
    else if (t == 2) Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
  }

  public class BtClickListener implements View.OnClickListener {
    public final AbsEntity entity;

    public BtClickListener(AbsEntity e) {
      this.entity = e;
    }

    @Override
    public void onClick(View v) {
      // State 1 opens the file; states 3 through 6 stop the task; any other state starts a new
      // task when the id is below zero and resumes it otherwise.
      int s = entity.getState();
      if (s == 1) {
        Utils.openFile(context, getFilePath(entity));
      } else if (s == 3 || s == 4 || s == 6 || s == 5) {
        stop(entity);
      } else {
        if (entity.getId() < 0) start(entity);
        else resume(entity);
      }
    }
  }
}
