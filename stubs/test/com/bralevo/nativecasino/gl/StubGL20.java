/*
 * Builds a GL20 from a dynamic proxy that dispatches on the method name: calls that create objects
 * get ids counting up from 1, status queries report success, a few limits get fixed values, and
 * every other call does nothing and returns false, zero, an empty string or null.
 */
package com.bralevo.nativecasino.gl;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the GPU (tests only): the GL device under Robolectric/headless runs.
 * Minimal "no-op but successful" GL20 for headless tests (the headless backend leaves Gdx.gl null).
 * Hands out non-zero object ids, reports shaders compiled / programs linked / framebuffers complete,
 * answers a few glGetIntegerv limits, and ignores everything else.
 */
public final class StubGL20 {
    private StubGL20() {}

    public static GL20 create() {
        final AtomicInteger ids = new AtomicInteger(1);
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
            (proxy, method, args) -> {
                String n = method.getName();
                switch (n) {
                    case "toString": return "StubGL20";
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "glGenBuffer": case "glGenTexture": case "glGenFramebuffer":
                    case "glGenRenderbuffer": case "glCreateShader": case "glCreateProgram":
                        return ids.getAndIncrement();
                    case "glGenBuffers": case "glGenTextures": case "glGenFramebuffers": case "glGenRenderbuffers": {
                        IntBuffer b = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) b.put(b.position() + i, ids.getAndIncrement());
                        return null;
                    }
                    case "glGetShaderiv": case "glGetProgramiv": {
                        int pname = (Integer) args[1];
                        IntBuffer b = (IntBuffer) args[2];
                        boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS
                            || pname == GL20.GL_VALIDATE_STATUS;
                        b.put(b.position(), ok ? 1 : 0); // 0 active uniforms / attributes
                        return null;
                    }
                    case "glGetIntegerv": {
                        int pname = (Integer) args[0];
                        IntBuffer b = (IntBuffer) args[1];
                        int v = 0;
                        if (pname == GL20.GL_MAX_TEXTURE_SIZE) v = 4096;
                        else if (pname == GL20.GL_MAX_TEXTURE_IMAGE_UNITS
                            || pname == GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS) v = 16;
                        else if (pname == GL20.GL_MAX_VERTEX_ATTRIBS) v = 16;
                        b.put(b.position(), v);
                        return null;
                    }
                    case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
                    case "glGetString": return "stub";
                    case "glGetShaderInfoLog": case "glGetProgramInfoLog": return "";
                    case "glGetUniformLocation": case "glGetAttribLocation": return 0;
                    default: break;
                }
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r == long.class) return 0L;
                if (r == String.class) return "";
                return null;
            });
    }
}
