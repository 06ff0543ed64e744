/*
 * Plays one title whose episode list comes either from a JSON list API or from a scraped HTML play
 * page. initActivity reads the id, title, cover, base URL and source type from the Intent and
 * calls loadData, which turns the response into lines: maps holding a "from" label and an
 * "episodes" list of name/url maps. The chosen line's episodes pass through updateEpisodesData
 * into both VideoPlayerHelper and the grid adapter, together with playListener, which saves
 * history and plays the picked URL. savePlayHistory writes currentLineIndex, the episode index,
 * currentEpName and the position to HistoryManager, and loadData reads them back to resume. A
 * playback error moves to the next line, and after the last line it falls back to sniffing the
 * failing URL with SniffTool.
 */
package com.telrelin.toolbox.player;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Rational;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.util.ClipboardHelper;
import com.velmetra.libs.util.DownloadHelper;
import com.velmetra.libs.request.GetRequestBuilder;
import com.velmetra.libs.model.PlayHistory;
import com.velmetra.libs.target.BitmapImageTarget;
import com.velmetra.libs.request.RequestCall;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.databinding.ActivityMoviePlayerBinding;
import com.telrelin.toolbox.player.history.HistoryManager;
import com.telrelin.toolbox.utils.TextDialogUtil;
import com.telrelin.toolbox.utils.Utils;
import com.telrelin.toolbox.utils.sniff.SniffTool;
import com.telrelin.toolbox.utils.sniff.SniffingVideo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;

public class MoviePlayerActivity extends BaseActivity<ActivityMoviePlayerBinding> {
  final Gson gson = GsonFactory.getSingletonGson();
  /**
   * One map per playback line, not per episode; loadData replaces the whole list on each response,
   * and currentLineIndex and chip positions index into it.
   */
  private ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
  private EpisodeAdapter mainAdapter;

  private String vodId;
  private String vodTitle;
  private String vodPic; // 保存封面地址，供详情页使用
  private String baseUrl;
  private String openUrl;
  /**
   * "html" makes vodId the page URL that is fetched and regex-parsed; any other value, including
   * the "json" default set when the extra is missing, uses the list API at baseUrl.
   */
  private String sourceType; // json or html
  private VideoPlayerHelper playerHelper;

  // 播放历史相关状态跟踪
  private int currentLineIndex = 0;
  /**
   * Name of the episode last selected or resumed; it is stored in history alongside the index.
   */
  private String currentEpName = "";
  /**
   * When false, currentEpisodes is held reversed, so helper positions must be mirrored (i becomes
   * size-1-i) before they are saved as original-order indexes.
   */
  private boolean isAscending = true;
  /**
   * The selected line's episodes in display order; it is always a fresh Gson copy, so reversing it
   * never changes the lists inside episodes.
   */
  private ArrayList<HashMap<String, Object>> currentEpisodes = new ArrayList<>();
  /**
   * Kept in a field so every setEpisodes call, whether for a line switch, a sort toggle or a
   * resume, hands the helper the same callback.
   */
  private VideoPlayerHelper.OnEpisodeSelectedListener playListener;

  @Override
  public void initActivity(Bundle savedInstanceState) {

    // Pads only the bottom by the system bar height, so the list stays clear of the navigation bar
    // while the top is left to the toolbar layout.
    ViewCompat.setOnApplyWindowInsetsListener(
        binding.linear,
        (v, insets) -> {
          Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          v.setPadding(0, 0, 0, bars.bottom);
          return insets;
        });

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Back presses go entirely to the helper, so any leaving of the screen must come from
    // handleBack; the lambda runs later, after playerHelper has been assigned.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        playerHelper.handleBack();
      }
    });

    playerHelper = new VideoPlayerHelper(this, binding.playerContainerPlaceholder);

    playerHelper.setPlayerErrorListener((error, url, vodName) -> {
      error.printStackTrace();
      int nextIndex = currentLineIndex + 1;
      if (nextIndex < episodes.size()) {
        currentLineIndex = nextIndex;
        // Serialising and re-parsing through Gson converts the untyped stored value into a typed
        // list and yields new objects, so later in-place reversal leaves episodes unchanged.
        String jsonString = gson.toJson(episodes.get(nextIndex).get("episodes"));
        Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
        ArrayList<HashMap<String, Object>> es = gson.fromJson(jsonString, type);
        updateEpisodesData(es, 0, 0);
      } else {
        playerHelper.showLoading("播放异常，尝试嗅探播放直链", true);
        String sniffUrl = url;
        resolveAndPlay(sniffUrl, vodName);
      }
    });

    playListener =
        (position, hashMap) -> {
          // 获取选中项的 name 和 url
          String name = (String) hashMap.get("name");
          String url = (String) hashMap.get("url");

          // 记录选择进度并保存历史
          currentEpName = name;
          // History is saved with the new episode name before playUrl runs, so the stored position
          // and duration are whatever the helper reports at this moment.
          savePlayHistory();

          openUrl = url;
          playerHelper.playUrl(openUrl, name); // 执行播放
        };

    // RecyclerView 配置
    binding.xjRv.setLayoutManager(new GridLayoutManager(context, 4));

    mainAdapter = new EpisodeAdapter(new ArrayList<>());
    // A tap only passes the position to the helper with the flag true, the same flag
    // updateEpisodesData uses when it does not start playback itself.
    mainAdapter.setOnItemClickListener(
        (view, item, position) -> {
          // 与Player联动
          playerHelper.selectEpisode(position, true);
        });
    // Long press offers a download. The local vodPic and vodTitle shadow the fields and hold the
    // episode URL and episode name. An m3u8 URL goes straight to the dialog; any other URL is
    // sniffed first with 10-second detect and page timeouts.
    mainAdapter.setOnLongItemClickListener((view, item, position) -> {
      HashMap<String, Object> vod = item;
      String vodPic = String.valueOf(vod.get("url"));
      String vodTitle = String.valueOf(vod.get("name"));
      if(Utils.isM3u8Url(vodPic)){
        showDownloadDialog(vodTitle,vodPic);
      }else{
        Utils.showLoadingDialog(context);
        // getInstance hands back one shared sniffer, also used by resolveAndPlay, so any running
        // sniff is stopped before the callback and URL are replaced.
        SniffTool.getInstance(MoviePlayerActivity.this).stop();
        SniffTool.getInstance(MoviePlayerActivity.this)
          .setDetectTimeout(10000)
          .setPageTimeout(10000)
          .setCallback(new SniffTool.Callback() {
            @Override
            public void onSniffed(SniffingVideo result) {
              Utils.dismissLoadingDialog();
              if (result.getUrl() != null && !result.getUrl().isEmpty()) {
                showDownloadDialog(vodTitle, result.getUrl());
              } else {
                Toast.makeText(context, "未能获取到有效的视频直链", Toast.LENGTH_SHORT).show();
              }
            }
            @Override
            public void onFailed(int reason) {
              Utils.dismissLoadingDialog();
              Toast.makeText(context,"未能获取到有效的视频直链", Toast.LENGTH_SHORT).show();
            }
          })
          .load(vodPic)
          .start();
      }
    });
    binding.xjRv.setAdapter(mainAdapter);
    // The adapter is shared with the helper, so both work on the list that refreshData supplies.
    playerHelper.setAdapter(mainAdapter);

    // 注册排序按钮点击事件
    binding.btnSort.setOnClickListener(v -> toggleEpisodeSort());

    findViewById(R.id.btn_detail).setOnClickListener(this::showDetailDialog);

    // Listeners are already wired, so an activity started without an Intent still shows an empty,
    // working screen.
    if (getIntent() == null) {
      return;
    }
    vodId = getIntent().getStringExtra("id");
    vodTitle = getIntent().getStringExtra("title");
    vodPic = getIntent().getStringExtra("pic"); // 获取封面地址
    baseUrl = getIntent().getStringExtra("url");
    sourceType = getIntent().getStringExtra("type");
    if (sourceType == null) sourceType = "json";

    MaterialToolbar toolbar = binding.toolbar;
    toolbar.setTitle(vodTitle == null ? "视频播放" : vodTitle);

    // A marquee only scrolls on a selected single-line TextView; a repeat limit of -1 makes it
    // scroll without end.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View view = toolbar.getChildAt(i);
      if (view instanceof TextView) {
        TextView textView = (TextView) view;
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
      }
    }

    setSupportActionBar(binding.toolbar);
    binding.toolbar.setNavigationOnClickListener(v -> finish());

    // Both extras are required even in html mode, where only vodId is used to build the request.
    if (baseUrl == null || vodId == null) {
      return;
    }
    loadData(baseUrl, vodId);
  }

  /**
   * Builds the request URL from sourceType. Example: html mode fetches vodId itself; otherwise
   * base B and id 42 give B?ac=videolist&ids=42. The request is tagged with the context and sends
   * the WebView default User-Agent.
   */
  private void loadData(String baseUrl, String vodId) {
    playerHelper.showLoading("正在加载视频列表", true);
    String url = "html".equals(sourceType) ? vodId : baseUrl + "?ac=videolist&ids=" + vodId;
    GetRequestBuilder builder =
        OkHttpUtils.get().url(url)
            .tag(context)
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));

    builder
        .build()
        .execute(
            new ResponseCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                playerHelper.showLoading("加载失败，请重试", false);
              }

              @Override
              public void onResponse(Object response, int id) {
                // The callback's response is cast to a String, and any parse failure, including a
                // bad cast or malformed JSON, lands in the catch below.
                String json = (String) response;
                try {
                  episodes =
                      "html".equals(sourceType)
                          ? parseHtmlDetail(json)
                          : parseVodPlayUrl(json);
                  // Without playable data it stops before touching the chips, so chips from an
                  // earlier load stay in place.
                  if (episodes == null || episodes.isEmpty()) {
                    playerHelper.showLoading("暂无播放数据", false);
                    return;
                  }
                  // 读取当前影片历史
                  PlayHistory history = getPlayHistory();
                  int savedLineIndex = history != null ? history.getLineIndex() : 0;
                  int savedEpIndex = history != null ? history.getEpisodeIndex() : 0;
                  long savedPosition = history != null ? history.getPosition() : 0;

                  if (savedLineIndex >= episodes.size()) savedLineIndex = 0;
                  currentLineIndex = savedLineIndex;

                  // Chips are rebuilt on each load, one per line and in line order, so a chip's
                  // child position equals its line index.
                  binding.xlGroup.removeAllViews();

                  for (int i = 0; i < episodes.size(); i++) {
                    HashMap<String, Object> objectEntry = episodes.get(i);
                    String title = (String) objectEntry.get("from");
                    Chip chip =
                        (Chip)
                            (getLayoutInflater()
                                .inflate(R.layout.item_choice_chip, binding.xlGroup, false));
                    chip.setText(title);
                    chip.setCheckable(true); // 使 Chip 可被选中
                    chip.setClickable(true);
                    // onLineChipChecked matches the checked id against the children to recover the
                    // line index, so each chip needs a unique id.
                    chip.setId(View.generateViewId());
                    // The saved chip is checked before the change listener is attached, so this
                    // initial check does not fire onLineChipChecked and restart at episode 0.
                    if (i == savedLineIndex) {
                      chip.setChecked(true);
                    }
                    binding.xlGroup.addView(chip);
                  }

                  binding.xlGroup.setOnCheckedStateChangeListener(
                      (group, checkedIds) -> {
                        onLineChipChecked(group, checkedIds);
                      });

                  // The saved line's episodes are loaded with the saved episode index and
                  // position, and updateEpisodesData then resumes when the position is above 0.
                  String jsonString = gson.toJson(episodes.get(savedLineIndex).get("episodes"));
                  Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                  }.getType();
                  ArrayList<HashMap<String, Object>> es = gson.fromJson(jsonString, type);
                  updateEpisodesData(es, savedEpIndex, savedPosition);
                } catch (Exception e) {
                  e.printStackTrace();
                  playerHelper.showLoading("解析播放数据异常", false);
                }
              }
            });
  }

  /**
   * Used once every line has failed. A sniffed non-empty URL is played under the same name; an
   * empty result or a failure leaves a message with loading stopped.
   */
  private void resolveAndPlay(String url, String vodName) {
    playerHelper.showLoading("正在嗅探视频直链", true);
    // 找不到直链，进行嗅探
    SniffTool.getInstance(MoviePlayerActivity.this).stop();
    SniffTool.getInstance(MoviePlayerActivity.this)
        .setDetectTimeout(10000)
        .setPageTimeout(10000)
        .setCallback(
            new SniffTool.Callback() {
              @Override
              public void onSniffed(SniffingVideo result) {
                if (result.getUrl() != null && !result.getUrl().isEmpty()) {
                  playerHelper.playUrl(result.getUrl(), vodName);
                } else {
                  playerHelper.showLoading("未能获取到有效的视频直链", false);
                }
              }

              @Override
              public void onFailed(int reason) {
                playerHelper.showLoading("未能获取到有效的视频直链", false);
              }
            })
        .load(url)
        .start();
  }

  // 封装保存播放记录的逻辑
  private void savePlayHistory() {
    // Called from playListener, onPause and onDestroy; it does nothing until a vodId exists and an
    // episode list has been loaded.
    if (vodId == null || playerHelper == null) return;
    if (currentEpisodes == null || currentEpisodes.isEmpty()) return;

    long currentPosition = playerHelper.getCurrentPosition();
    long duration = playerHelper.getDuration();

    // The helper's index is in display order. Example: with 10 episodes sorted descending, helper
    // index 2 is stored as 7, the original position.
    int actualEpIndex = playerHelper.getEpisodeIndex();
    if (!isAscending) {
      actualEpIndex = currentEpisodes.size() - 1 - actualEpIndex;
    }

    if (actualEpIndex < 0 || actualEpIndex >= currentEpisodes.size()) {
      actualEpIndex = 0;
    }

    long finalPosition = currentPosition;
    // Near the end the position is stored as 0, so the episode starts over rather than resuming.
    // Example: duration 2400 and position 2300, which is at least 2280, store 0.
    if (duration > 0 && currentPosition >= duration * 0.95) {
      finalPosition = 0;
    }

    PlayHistory history = new PlayHistory();
    history.setVodId(vodId);
    history.setVodName(vodTitle);
    history.setVodPic(vodPic); // 保存封面
    history.setBaseUrl(baseUrl);
    history.setLineIndex(currentLineIndex);
    history.setEpisodeIndex(actualEpIndex);
    history.setEpName(currentEpName);
    history.setPosition(finalPosition);
    history.setDuration(duration);
    HistoryManager.save(this, history);
  }

  /**
   * Undoes the encoding named by the config's "encrypt" field: 0 or missing returns the URL as is,
   * 1 URL-decodes it, 2 Base64-decodes and then URL-decodes it, and 3 restores the substituted
   * Base64 characters and then decrypts with AES. Other values and any exception return the input;
   * in mode 3 that is the URL after the character substitutions.
   */
  private String decryptUrl(JsonObject def, String url) {
    try {
      int encryptType = def.has("encrypt") ? def.get("encrypt").getAsInt() : 0;
      if (encryptType == 0) {
        return url;
      } else if (encryptType == 1) {
        return URLDecoder.decode(url, "UTF-8");
      } else if (encryptType == 2) {
        byte[] decodedBytes = Base64.decode(url, Base64.DEFAULT);
        String decodedString = new String(decodedBytes, "UTF-8");
        return URLDecoder.decode(decodedString, "UTF-8");
      } else if (encryptType == 3) {
        // The three marker strings stand in for '=', '+' and '/' so the value can be
        // Base64-decoded.
        url = url.replace("O0O0O", "=");
        url = url.replace("o000o", "+");
        url = url.replace("oo00o", "/");
        // CBC needs a 16-byte IV and AES a 16, 24 or 32 byte key; any other length makes init
        // throw, which ends in the catch and returns the URL.
        byte[] iv = "YOUR_AES_IV_HERE".getBytes("UTF-8");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        byte[] keyBytes = "YOUR_AESKEY_HERE".getBytes("UTF-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] encryptedBytes = Base64.decode(url, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, "UTF-8");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return url;
  }

  /**
   * Produces at most one line labelled 默认线路 holding one episode named 播放. Each stage below runs
   * only if the earlier ones found nothing, and the page URL in vodId is the last fallback, so the
   * list is empty only when vodId is null or empty.
   */
  public ArrayList<HashMap<String, Object>> parseHtmlDetail(String html) {
    ArrayList<HashMap<String, Object>> lines = new ArrayList<>();
    String videoUrl = null;
    try {
      // 1. 尝试精准提取 player_ 开头的配置字典 (支持 player_aaaa, player_xxxx 等各种命名)
      Pattern pPlayer = Pattern.compile("var player_[a-zA-Z0-9_]+\\s*=\\s*(\\{[\\s\\S]+?\\})");
      Matcher mPlayer = pPlayer.matcher(html);

      // The lazy regex stops at the first closing brace, so braces are counted from the opening
      // one instead. Example: for {"a":{"b":1},"url":"x"} the count reaches 0 only at the final
      // brace. If it never reaches 0, charAt throws and the ignored catch falls through to the
      // later stages.
      if (mPlayer.find()) {
        // 使用括号匹配法，防止被内部的子括号截断导致 JSON 解析失败
        int start = mPlayer.start(1);
        int braces = 0;
        int i = start;
        while (true) {
          char c = html.charAt(i);
          if (c == '{') {
            braces++;
          } else if (c == '}') {
            braces--;
            if (braces == 0) {
              String jsonStr = html.substring(start, i + 1);
              JsonObject def = JsonParser.parseString(jsonStr).getAsJsonObject();

              // The keys are tried in the order url, vurl, video, and the first one present wins
              // even if its decoded value is empty.
              if (def.has("url")) {
                videoUrl = decryptUrl(def, def.get("url").getAsString());
              } else if (def.has("vurl")) {
                videoUrl = decryptUrl(def, def.get("vurl").getAsString());
              } else if (def.has("video")) {
                videoUrl = decryptUrl(def, def.get("video").getAsString());
              }
              break;
            }
          }
          i++;
        }
      }
    } catch (Exception ignored) {
    }

    try {
      // 2. 兜底 1：提取带引号的流媒体直链
      if (videoUrl == null || videoUrl.isEmpty()) {
        // Covers pages that assign a quoted http(s) link directly to the player variable instead
        // of an object.
        Pattern pStr = Pattern.compile("var player_[a-zA-Z0-9_]+\\s*=\\s*['\"](https?://[^'\"]+)['\"]");
        Matcher mStr = pStr.matcher(html);
        if (mStr.find()) {
          videoUrl = mStr.group(1);
        }
      }

      // 3. 兜底 2：常规查找特征变量
      if (videoUrl == null || videoUrl.isEmpty()) {
        Pattern p1 = Pattern.compile("mac_url\\s*=\\s*['\"]([^'\"]+)['\"]");
        Matcher m1 = p1.matcher(html);
        if (m1.find()) videoUrl = m1.group(1);
      }
      if (videoUrl == null || videoUrl.isEmpty()) {
        Pattern p2 = Pattern.compile("player_url\\s*=\\s*['\"]([^'\"]+)['\"]");
        Matcher m2 = p2.matcher(html);
        if (m2.find()) videoUrl = m2.group(1);
      }
      if (videoUrl == null || videoUrl.isEmpty()) {
        Pattern p3 = Pattern.compile("<iframe[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"]");
        Matcher m3 = p3.matcher(html);
        if (m3.find()) videoUrl = m3.group(1);
      }

      // 4. 兜底 3：全局搜索任何 m3u8 或 mp4 链接
      if (videoUrl == null || videoUrl.isEmpty()) {
        // Takes the first quoted http(s) link whose path has .m3u8 or .mp4 in it, with any query
        // text after that.
        Pattern p4 = Pattern.compile("['\"](https?://[^'\"\\s]+\\.(m3u8|mp4)[^'\"]*)['\"]");
        Matcher m4 = p4.matcher(html);
        if (m4.find()) videoUrl = m4.group(1);
      }

      // 5. 兜底 4：全局搜索常规的 url 变量
      if (videoUrl == null || videoUrl.isEmpty()) {
        // Takes the first quoted http(s) value assigned with url= or url: anywhere on the page.
        Pattern p5 = Pattern.compile("url\\s*[:=]\\s*['\"](https?://[^'\"]+)['\"]");
        Matcher m5 = p5.matcher(html);
        if (m5.find()) videoUrl = m5.group(1);
      }

      // 6. 终极兜底：正则提取都失败时，直接将传入的播放页网址作为 url 返回
      if (videoUrl == null || videoUrl.isEmpty()) {
        videoUrl = vodId;
      }

      // 处理相对路径拼接
      if (videoUrl != null && !videoUrl.isEmpty() && !videoUrl.startsWith("http")) {
        try {
          URL baseUrlObj = new URL(vodId);
          URL fullUrlObj = new URL(baseUrlObj, videoUrl);
          videoUrl = fullUrlObj.toString();
        } catch (Exception ignored) {
        }
      }

      // 构造默认的列表格式并返回
      if (videoUrl != null && !videoUrl.isEmpty()) {
        HashMap<String, Object> lineMap = new HashMap<>();
        lineMap.put("from", "默认线路");
        ArrayList<HashMap<String, Object>> epList = new ArrayList<>();
        HashMap<String, Object> epMap = new HashMap<>();
        epMap.put("name", "播放");
        epMap.put("url", videoUrl);
        epList.add(epMap);
        lineMap.put("episodes", epList);
        lines.add(lineMap);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return lines;
  }

  /**
   * Reads only the first item of "list". Lines come from splitting vod_play_from and vod_play_url
   * on $$$, and episodes from splitting each line on # and then at the first $. Example: "A$$$B"
   * with "E1$u1#E2$u2$$$E1$u3" gives line A with two episodes and line B with one.
   */
  public ArrayList<HashMap<String, Object>> parseVodPlayUrl(String json) {
    Gson gson = GsonFactory.getSingletonGson();
    TypeToken<HashMap<String, Object>> token = new TypeToken<HashMap<String, Object>>() {};
    // An empty body parses to null and returns no lines; text that is not JSON throws to the
    // caller.
    HashMap<String, Object> root = gson.fromJson(json, token.getType());

    ArrayList<HashMap<String, Object>> lines = new ArrayList<>();
    if (root == null || !root.containsKey("list")) {
      return lines;
    }

    TypeToken<ArrayList<HashMap<String, Object>>> listToken =
        new TypeToken<ArrayList<HashMap<String, Object>>>() {};
    ArrayList<HashMap<String, Object>> movieList =
        gson.fromJson(gson.toJson(root.get("list")), listToken.getType());

    if (movieList == null || movieList.isEmpty()) {
      return lines;
    }

    HashMap<String, Object> vod = movieList.get(0);
    String vodPlayFrom = (String) vod.get("vod_play_from");
    String vodPlayUrlStr = (String) vod.get("vod_play_url");

    String[] lineArray = vodPlayFrom != null ? vodPlayFrom.split("\\$\\$\\$") : new String[] {};
    String[] urlArray = vodPlayUrlStr != null ? vodPlayUrlStr.split("\\$\\$\\$") : new String[] {};

    for (int i = 0; i < urlArray.length; i++) {
      // The URL side sets the number of lines; a line without a matching name is called line_N,
      // counting from 1.
      String lineName = i < lineArray.length ? lineArray[i] : ("line_" + (i + 1));
      String lineEpisodes = urlArray[i];

      HashMap<String, Object> lineMap = new HashMap<>();
      lineMap.put("from", lineName);

      ArrayList<HashMap<String, Object>> epList = new ArrayList<>();
      String[] epArray = lineEpisodes.split("#");
      for (String ep : epArray) {
        // Parts without a $ are dropped. Splitting at the first $ only keeps any later $ inside
        // the URL.
        if (ep.isEmpty()) continue;
        int idx = ep.indexOf("$");
        if (idx != -1) {
          String epName = ep.substring(0, idx);
          String epUrl = ep.substring(idx + 1);
          HashMap<String, Object> epMap = new HashMap<>();
          epMap.put("name", epName);
          epMap.put("url", epUrl);
          epList.add(epMap);
        }
      }
      lineMap.put("episodes", epList);
      lines.add(lineMap);
    }

    return lines;
  }

  /**
   * The group is used with one selection, so the first checked id is the new line. It is located
   * by id among the chips, and the line restarts at episode 0 from 0 seconds.
   */
  public void onLineChipChecked(ChipGroup group, List<Integer> checkedIds) {
    if (checkedIds.isEmpty()) return;
    int selectedId = checkedIds.get(0);
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child.getId() == selectedId) {
        currentLineIndex = i;
        ArrayList<HashMap<String, Object>> eps =
            gson.fromJson(
                gson.toJson(episodes.get(i).get("episodes")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());

        updateEpisodesData(eps, 0, 0); // 切换线路默认播放第一集，从 0 秒开始
      }
    }
  }

  /**
   * Takes a View so it can serve as the Snackbar action after a download is queued.
   */
  public void openDownloadPage(View v) {
    Intent intent = new Intent(context, DownloadActivity.class);
    startActivity(intent);
  }

  /**
   * Nothing changes in picture-in-picture mode, so the small window keeps its layout. Landscape
   * hides the action bar, the scrolling area and the system bars, which a swipe brings back
   * briefly; portrait restores all three.
   */
  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) return;
    playerHelper.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (getSupportActionBar() != null) getSupportActionBar().hide();
      if (findViewById(R.id.nsv) != null) findViewById(R.id.nsv).setVisibility(View.GONE);
      WindowInsetsControllerCompat controller =
          WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
      controller.hide(WindowInsetsCompat.Type.systemBars());
      controller.setSystemBarsBehavior(
          WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    } else {
      if (getSupportActionBar() != null) getSupportActionBar().show();
      if (findViewById(R.id.nsv) != null) findViewById(R.id.nsv).setVisibility(View.VISIBLE);
      WindowInsetsControllerCompat controller =
          WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
      controller.show(WindowInsetsCompat.Type.systemBars());
    }
  }

  /**
   * Item ids 0 and 1 are the ones onOptionsItemSelected checks.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, 0, 0, "外部打开").setIcon(R.drawable.icon_captive_portal).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    menu.add(0, 1, 0, "下载管理").setIcon(R.drawable.icon_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * History is saved before the helper is released, because savePlayHistory reads the position and
   * duration from it; the shared sniffer is also stopped.
   */
  @Override
  public void onDestroy() {
    savePlayHistory();
    super.onDestroy();
    SniffTool.getInstance(MoviePlayerActivity.this).stop();
    playerHelper.release();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int itemId = item.getItemId();
    // Hands openUrl to any app that handles ACTION_VIEW; a failure, such as no matching app, is
    // only logged.
    if (itemId == 0) {
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri videoUri = Uri.parse(openUrl);
        intent.setData(videoUri);
        startActivity(intent);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    if (itemId == 1) {
      Intent intent = new Intent(this, DownloadActivity.class);
      startActivity(intent);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * In picture-in-picture mode the video keeps playing and nothing is saved. Below Android O this
   * check is skipped, so playback always pauses and history is saved.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!isInPictureInPictureMode()) {
        playerHelper.pause();
        savePlayHistory();
      }
    } else {
      playerHelper.pause();
      savePlayHistory();
    }
  }

  /**
   * In picture-in-picture mode the app bar, warning and scrolling area are hidden and the player
   * controls are closed; from Android O the window gets a 16:9 aspect ratio.
   */
  @Override
  public void onPictureInPictureModeChanged(
      boolean isInPictureInPictureMode, Configuration newConfig) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

    findViewById(R.id.appbar).setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
    findViewById(R.id.warning).setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
    findViewById(R.id.nsv).setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);

    if (isInPictureInPictureMode) {
      if (playerHelper != null && playerHelper.playerView != null) {
        playerHelper.playerView.hideController();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          Rational aspectRatio = new Rational(16, 9);
          PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
          PictureInPictureParams params = builder.setAspectRatio(aspectRatio).build();
          setPictureInPictureParams(params);
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    playerHelper.resume();
  }

  @Override
  public void onUserLeaveHint() {
    super.onUserLeaveHint();
  }

  /**
   * The dialog shows at once with the title and cover. In JSON mode it also requests
   * B?ac=detail&ids=id and fills the description from vod_content as HTML once the response
   * arrives; errors are only logged.
   */
  public void showDetailDialog(View v) {
    BottomSheetDialog dialog = new BottomSheetDialog(context);
    dialog.setContentView(R.layout.dialog_movie_detail);
    TextView detailName = dialog.findViewById(R.id.detail_name);
    if (vodTitle != null) {
      detailName.setText(vodTitle);
    }
    ImageView detailPic = dialog.findViewById(R.id.detail_pic);
    if (vodPic != null) {
      Glide.with(this.context)
              .asBitmap()
              .fitCenter()
              .load(vodPic)
              .into(new BitmapImageTarget(detailPic));
    }

    if (!"html".equals(sourceType)) {
      String url = baseUrl + "?ac=detail&ids=" + vodId;

      RequestCall build =
        OkHttpUtils.get().url(url)
          .tag(this.context)
          .addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context))
          .build();
      TextView detailDesc = dialog.findViewById(R.id.detail_desc);
      build.execute(
          new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
              String json = (String) response;
              try {
                // Parsed as a raw map, so each level is type-checked before it is cast.
                HashMap<String, Object> hashMap = gson.fromJson(json, HashMap.class);
                if (hashMap != null) {
                  Object listObj = hashMap.get("list");
                  if (listObj instanceof List) {
                    List<?> list = (List<?>) listObj;
                    if (!list.isEmpty()) {
                      Object vodObj = list.get(0);
                      if (vodObj instanceof Map) {
                        Map<?, ?> vod = (Map<?, ?>) vodObj;
                        Object content = vod.get("vod_content");
                        if (content != null) {
                          detailDesc.setText(Html.fromHtml(String.valueOf(content)));
                        }
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
    }
    dialog.show();
  }

  /**
   * The vodTitle parameter is the episode name and shadows the field, which holds the series
   * title; the message and file name combine them as series-episode. The neutral button copies the
   * link to the clipboard.
   */
  public void showDownloadDialog(String vodTitle, String vodUrl) {
    TextDialogUtil.showTextDialog(context, "下载视频",
      "是否下载《" + this.vodTitle + "-" + vodTitle + "》" + "<br/><br/>链接：" + vodUrl, "下载", "取消", "复制链接",
      new TextDialogUtil.OnDialogListener() {

        @Override
        public void onNeutralClick(AlertDialog dialog) {
          dialog.dismiss();
          ClipboardHelper.copyText(context, vodUrl);
          Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNegativeClick(AlertDialog dialog) {
          dialog.dismiss();
        }

        @Override
        public void onPositiveClick(AlertDialog dialog) {
          dialog.dismiss();
          // Queues the link under the file name series-episode.mp4, with the series title and the
          // 视频 and m3u8 values as the remaining arguments.
          DownloadHelper.enqueue(context, vodUrl, MoviePlayerActivity.this.vodTitle + "-" + vodTitle + ".mp4", MoviePlayerActivity.this.vodTitle, "视频", "m3u8");
          Snackbar.make(
            binding.getRoot(),
            "已添加到下载列表",
            Snackbar.LENGTH_LONG)
            .setAction("查看", v -> MoviePlayerActivity.this.openDownloadPage(v))
            .show();
        }
      });
  }

  // 排序按钮的反转逻辑
  private void toggleEpisodeSort() {
    // Reverses the list in place and mirrors the helper index so the same episode stays selected.
    // Example: with 10 episodes, index 3 becomes 6. The button label names the order the next tap
    // will switch to.
    if (currentEpisodes == null || currentEpisodes.isEmpty()) return;

    isAscending = !isAscending;
    binding.btnSort.setText(isAscending ? "倒序" : "正序");

    playerHelper.setAscending(isAscending);
    Collections.reverse(currentEpisodes);

    int savedEpisodeIndex = playerHelper.getEpisodeIndex();
    savedEpisodeIndex = currentEpisodes.size() - 1 - savedEpisodeIndex;
    if (savedEpisodeIndex < 0 || savedEpisodeIndex >= currentEpisodes.size()) {
      savedEpisodeIndex = 0;
    }

    playerHelper.setEpisodes(currentEpisodes, savedEpisodeIndex, playListener);
    mainAdapter.refreshData(currentEpisodes);
    // Passes false, the flag updateEpisodesData uses when it starts playback itself, rather than
    // true as for a tap.
    playerHelper.selectEpisode(savedEpisodeIndex, false);
  }

  /**
   * History is keyed by vodId, so each title has a single saved record.
   */
  public PlayHistory getPlayHistory() {
    return HistoryManager.load(this, vodId);
  }

  /**
   * startIndex is in original order and is mirrored when the list is shown descending. Example: 10
   * episodes, descending, start 2 gives display index 7. An index past the end resets to 0. The
   * given list is reversed in place, so callers pass fresh copies.
   */
  public void updateEpisodesData(
      ArrayList<HashMap<String, Object>> newList, int startIndex, long startPosition) {
    currentEpisodes = newList == null ? new ArrayList<>() : newList;
    playerHelper.setAscending(isAscending);

    int actualIndex = startIndex;
    if (!isAscending) {
      Collections.reverse(currentEpisodes);
      if (actualIndex >= 0 && actualIndex < currentEpisodes.size()) {
        actualIndex = currentEpisodes.size() - 1 - actualIndex;
      }
    }

    // An empty line still updates the sort flag, but the helper and adapter keep their previous
    // episodes.
    if (currentEpisodes.isEmpty()) return;

    if (actualIndex >= currentEpisodes.size()) actualIndex = 0;
    currentEpName = (String) currentEpisodes.get(actualIndex).get("name");

    // 使用缓存好的 playListener，切换线路下一集播放不失联
    playerHelper.setEpisodes(currentEpisodes, actualIndex, playListener);
    mainAdapter.refreshData(currentEpisodes);

    // A saved position above 0 resumes that episode directly at that offset and shows a toast;
    // otherwise the episode is selected with the flag true and starts from the beginning.
    if (startPosition > 0) {
      Toast.makeText(this, "已自动续播至 " + currentEpName, Toast.LENGTH_SHORT).show();
      openUrl = (String) currentEpisodes.get(actualIndex).get("url");
      playerHelper.selectEpisode(actualIndex, false);
      playerHelper.startPlayback(openUrl, currentEpName, startPosition);
    } else {
      playerHelper.selectEpisode(actualIndex, true);
    }
  }
}
