// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl), written from this app's calls: names the image
// loader of the picker, which does not run on this host.
package com.zhihu.matisse.engine.impl;

/**
 * Empty, unlike Matisse's, which loads images through Glide.
 */
public class GlideEngine {
}
