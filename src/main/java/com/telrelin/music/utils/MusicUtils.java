/*
 * Builds a bottom sheet that adds either one track or a list of tracks to a playlist kept by
 * PlaylistManager, and whose add button opens a text input for creating a new playlist. Playlists
 * load asynchronously and come back on the main thread, so the grid adapter and layout manager are
 * attached inside that callback, after the sheet may already be showing. A non-null single track
 * takes priority; only when it is null is the list added in bulk. The class also carries a static
 * routine that turns a character string into bytes through a chained XOR.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telrelin.music.adapter.AddLocalListAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.toolbox.databinding.DialogAddLocalBinding;
import com.telrelin.toolbox.utils.EditDialogUtil;

import java.util.List;
import java.util.Objects;

public abstract class MusicUtils {

    /**
     * Reads two input characters per output byte, the first as the high nibble and the second as
     * the low nibble. It then undoes a chain: byte 0 is XORed with a fixed mask, and each later
     * byte becomes the previous output XOR the current input XOR (constant ^ key). Any exception,
     * including empty input where bytes[0] does not exist, is printed and yields "".
     */
    public static String decryptString(String encoded, int key) {
        try {
            // Integer division drops a trailing character when the length is odd.
            int len = encoded.length() / 2; 
            char[] charArray = encoded.toCharArray(); 
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int j = i * 2; 
                bytes[i] = (byte) ((("".indexOf(charArray[j]) << 4)
                        | ("".indexOf(charArray[j + 1]))));
            }
            byte xor = (byte) (0x04 ^ key);
            byte prev = (byte) (0x71 ^ bytes[0]);
            bytes[0] = prev; 
            for (int i = 1; i < len; i++) {
                byte curr = bytes[i]; 
                // Chain example: prev 0x10, curr 0x22 and xor 0x05 give 0x10 ^ 0x22 ^ 0x05 = 0x37,
                // which becomes prev for the next byte.
                prev = (byte) (prev ^ curr ^ xor); 
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 显示添加音乐的底部弹窗
     */
    public static void showAddMusicDialog(Context context, CommonMusic music, List<CommonMusic> musics) {
        // The layout is inflated without a parent because the dialog itself becomes its container
        // through setContentView.
        DialogAddLocalBinding binding = DialogAddLocalBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        binding.title.setText("");
        // PlaylistManager posts this result on the main handler, newest playlist first, so it is
        // safe to touch the RecyclerView here.
        PlaylistManager.getInstance(context).getPlaylists(playlists -> {
            AddLocalListAdapter adapter = new AddLocalListAdapter(playlists);
            adapter.setOnItemClickListener((view, playlist, position) -> {
                // The sheet closes before the add starts. The add runs later on PlaylistManager's
                // single background thread.
                dialog.dismiss();
                if (music != null) {
                    PlaylistManager.getInstance(context).addMusicToPlaylist(playlist.getId(), music, success -> {
                        // Only success is reported; a failed single add shows nothing.
                        if (success) {
                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    PlaylistManager.getInstance(context).addMusicsToPlaylist(playlist.getId(), musics, success -> {
                        // The bulk callback receives the count of newly added keys, and the toast
                        // is shown even when that count is 0 because every track was already
                        // present.
                        Toast.makeText(context, "" + success + "", Toast.LENGTH_SHORT).show();
                    });
                }
            });
            binding.rv.setAdapter(adapter);
            // The orientation is read when the playlists arrive, not when the sheet was built.
            int spanCount = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2; // 横屏4列，竖屏2列
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            binding.rv.setLayoutManager(gridLayoutManager);
        });
        binding.add.setOnClickListener(v -> {
            dialog.dismiss();
            // The sheet is dismissed first, and the new playlist is created only through
            // CreatePlaylistInputListener's positive click.
            EditDialogUtil.showInputDialog(context, "", "", null, null, "", "", new CreatePlaylistInputListener(context));
        });
        dialog.setOnShowListener(dialogInterface -> {
            // Forcing STATE_EXPANDED on show makes the whole grid visible instead of the default
            // collapsed height. requireNonNull throws if the Material container view is absent.
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        dialog.show();
        // getWindow() is used after show(), and the window is changed to resize for the keyboard
        // and to use the toolbox animation style.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setWindowAnimations(com.telrelin.toolbox.R.style.BottomSheetAnimation);
    }

    /**
     * 新建歌单输入框的回调
     */
    static class CreatePlaylistInputListener implements EditDialogUtil.OnInputDialogListener {
        /**
         * Kept for the empty-input toast and for reaching the PlaylistManager singleton.
         */
        public final Context context;

        public CreatePlaylistInputListener(Context context) {
            this.context = context;
        }

        /**
         * Same nibble-pair and chained-XOR routine as the outer class, with different constants,
         * decoding the bytes as UTF-8 and returning "" on any exception.
         */
        public static String decryptString(String encoded, int key) {
            try {
                int len = encoded.length() / 2; 
                char[] charArray = encoded.toCharArray(); 
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    int j = i * 2; 
                    bytes[i] = (byte) ((("".indexOf(charArray[j]) << 4)
                            | ("".indexOf(charArray[j + 1]))));
                }
                byte xor = (byte) (0x50 ^ key);
                byte prev = (byte) (0x1A ^ bytes[0]);
                bytes[0] = prev; 
                for (int i = 1; i < len; i++) {
                    byte curr = bytes[i]; 
                    prev = (byte) (prev ^ curr ^ xor); 
                    bytes[i] = prev;
                }

                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPositiveClick(AlertDialog dialog, String inputText) {
            // Empty or null input shows a toast and returns without dismissing, so the user can
            // keep typing.
            if (TextUtils.isEmpty(inputText)) {
                Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // The result callback is empty, so nothing is refreshed here; the new playlist is seen
            // the next time playlists are loaded.
            PlaylistManager.getInstance(context).createPlaylistNamed(inputText, result -> {
            });
        }

        @Override
        public void onNegativeClick(AlertDialog dialog) {
            dialog.dismiss();
        }
    }
}
