// Stand-in for the Luban image compressor as renamed in this app (top1.zibin.luban; no artifact is
// served under that name): scales an image down (longest side at most 1280 px) and re-encodes it
// as JPEG at quality 60 in the app cache; small files and filtered ones are kept as they are.
package top1.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
