/*
 * Synthesizes piano-like tones in software and streams them to a mono 16-bit AudioTrack at 22050
 * Hz. The constructor builds the track, then starts a max-priority thread that runs renderLoop.
 * That loop repeatedly sums 1024 samples from every entry in the voices map, scales and clamps the
 * mix, and writes it to the track. noteOn, release and setSustain run on caller threads and only
 * put voices into the shared ConcurrentHashMap or set flags on them. The render thread reads those
 * flags and removes voices once they report finished.
 */
package com.telrelin.toolbox.utils.piano;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ToneEngine {

    // Timbre: acoustic piano or electric
    public enum SoundType {
        ACOUSTIC, ELECTRIC;

        public String decryptHex(String hex, int startCode) {
            try {
                int byteLen = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[byteLen];
                final String base = "0123456789abcdef";
                for (int i = 0; i < byteLen; i++) {
                    int high = base.indexOf(chars[i * 2]);
                    int low = base.indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) ((high << 4) | low);
                }
                byte key = (byte) (startCode ^ 0x72);
                byte prev = (byte) (bytes[0] ^ 0x5c);
                bytes[0] = prev;

                for (int i = 1; i < byteLen; i++) {
                    byte current = bytes[i];
                    prev = (byte) (prev ^ current ^ key);
                    bytes[i] = prev;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
    /**
     * Read only inside noteOn, so a change affects notes started afterwards; voices already
     * sounding keep the type they were created with.
     */
    public SoundType soundType = SoundType.ELECTRIC;

    // Sustain pedal is held by default
    public boolean sustain = true;

    /**
     * Keyed by MIDI note number, so each note has at most one voice. Caller threads put entries
     * while the render thread iterates and removes them, which the concurrent map's weakly
     * consistent iterators tolerate.
     */
    public final ConcurrentHashMap<Integer, Voice> voices = new ConcurrentHashMap<>();
    public AudioTrack audioTrack;
    public Thread playThread;
    /**
     * Volatile so the render thread sees a false write; it then leaves its loop after finishing
     * the current frame's write.
     */
    public volatile boolean running = false;

    private static final int SAMPLE_RATE = 22050;
    /**
     * Samples mixed per pass: at 22050 Hz one frame is about 46 ms, which limits how soon a new
     * note or a release is heard.
     */
    private static final int FRAME = 1024;

    public ToneEngine(){
        initAudioTrack();
        startThread();
    }

    /**
     * initAudioTrack must run before this, because renderLoop writes to audioTrack without a null
     * check.
     */
    public final void startThread() {
        running = true;
        playThread = new Thread(this::renderLoop);
        playThread.setPriority(Thread.MAX_PRIORITY);
        playThread.start();
    }

    /**
     * The buffer is at least 4096 bytes, which is 2048 mono 16-bit samples or about 93 ms. Stream
     * mode lets renderLoop feed it frame by frame, and play() is called before the first write.
     */
    public final void initAudioTrack(){
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build())
                .setBufferSizeInBytes(
                        Math.max(
                                AudioTrack.getMinBufferSize(SAMPLE_RATE,
                                        AudioFormat.CHANNEL_OUT_MONO,
                                        AudioFormat.ENCODING_PCM_16BIT),
                                4096
                        ))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        audioTrack.play();
    }

    public void noteOn(int midiNote){
        // Equal temperament around A4: note 69 gives 440 Hz, note 81 gives 880 Hz, and note 60
        // gives 440·2^(-9/12) ≈ 261.6 Hz.
        double freq = 440.0 * Math.pow(2, (midiNote - 69) / 12.0);
        // A repeated noteOn for the same note replaces the old voice, restarting from phase 0 and
        // full amplitude instead of layering.
        voices.put(midiNote, new Voice(midiNote, freq, soundType));
    }

    // Key released
    public void release(int midiNote){
        Voice v = voices.get(midiNote);
        if(v != null){
            // The flag records that the key is up, so a later setSustain(false) knows which voices
            // to fade. Voices whose keys are still held keep ringing.
            v.released = true;
            // While sustain is held the note keeps ringing until the pedal is released
            if(!sustain){
                v.startDecay();
            }
        }
    }

    // Sustain pedal
    public void setSustain(boolean on){
        sustain = on;

        // Pressing the pedal does not stop fades already under way, because decaying is never
        // cleared.
        if(!on){
            // Pedal released: let notes whose keys are already up decay
            for(Voice v : voices.values()){
                if(v.released){
                    v.startDecay();
                }
            }
        }
    }

    // Set timbre (piano / electric)
    public void setSoundType(SoundType type){
        soundType = type;
    }

    // Mixes all voices and writes them to the audio track
    public final void renderLoop(){
        short[] pcm = new short[FRAME];
        float[] mix = new float[FRAME];

        while(running){
            Arrays.fill(mix, 0);

            Iterator<ConcurrentHashMap.Entry<Integer, Voice>> it = voices.entrySet().iterator();
            while(it.hasNext()){
                ConcurrentHashMap.Entry<Integer,Voice> e = it.next();
                Voice v = e.getValue();

                for(int i=0;i<FRAME;i++){
                    // Every voice is advanced a full frame on each pass, so its time advances in
                    // step with the output.
                    mix[i] += v.nextSample();
                }

                if(v.isFinished()){
                    // A finished voice is removed only after its samples for this frame were
                    // mixed; from that point on it has returned zeros.
                    voices.remove(e.getKey());
                }
            }

            for(int i=0;i<FRAME;i++){
                // The 0.35 gain keeps sums up to about 2.86 inside [-1, 1]. Louder chords are
                // hard-clipped by the two checks below.
                float s = mix[i] * 0.35f;
                if(s > 1f) s = 1f;
                if(s < -1f) s = -1f;
                // Maps 1.0 to 32767 and -1.0 to -32767.
                pcm[i] = (short) (s * Short.MAX_VALUE);
            }

            // In stream mode this write blocks until the data is queued, which paces the loop to
            // the playback rate.
            audioTrack.write(pcm, 0, FRAME);
        }
    }


    // ====== Voice: one sounding note (piano or electric timbre) ======
    public static class Voice {
        public final int midiNote;
        public final double frequency;
        public final SoundType type;

        /**
         * phase is in radians and kept within one cycle; time is seconds since the note started,
         * advanced by one sample period per call.
         */
        public double phase = 0;
        public double time = 0;
        public volatile boolean released = false;
        public volatile boolean decaying = false;
        public float amplitude = 1f;
        public boolean finished = false;

        public Voice(int midiNote, double frequency, SoundType type){
            this.midiNote = midiNote;
            this.frequency = frequency;
            this.type = type;
        }

        public boolean isFinished(){ return finished; }

        public void startDecay(){ decaying = true; }

        public float nextSample(){
            if(finished) return 0f;

            // Advance the oscillator phase
            phase += 2 * Math.PI * frequency / SAMPLE_RATE;
            // Wrapping keeps the value small for precision. The harmonics at phase*2 and phase*3
            // stay continuous because a whole cycle is subtracted.
            if (phase > 2 * Math.PI) phase -= 2 * Math.PI;

            time += 1.0 / SAMPLE_RATE;

            double out;

            // Two timbres
            if (type == SoundType.ACOUSTIC) {
                // Piano-like: fundamental plus two harmonics, faster decay
                out = Math.sin(phase)
                        + Math.sin(phase * 2) * 0.4
                        + Math.sin(phase * 3) * 0.2;
                // Envelope e^(-3t): about 0.05 after one second.
                double decayFactor = Math.exp(-time * 3.0);
                out *= decayFactor;
            } else {
                // Electric: simple FM, slower decay
                double modulator = Math.sin(phase * 2) * 0.5;
                out = Math.sin(phase + modulator);
                // Envelope e^(-2t): about 0.135 after one second, so electric notes ring longer
                // than acoustic ones.
                out *= Math.exp(-time * 2.0);
            }

            // Release fade-out
            if(decaying){
                // The step is 1/1764, so a fade from full amplitude lasts 1764 samples, which is
                // 0.08 s at 22050 Hz.
                amplitude -= 0.00056689343f;
                if(amplitude <= 0){
                    amplitude = 0f;
                    finished = true;
                }
            }

            // Stop notes that have rung for more than 4 seconds
            if(time > 4.0){
                finished = true;
            }

            return (float)(out * amplitude);
        }
    }
}
