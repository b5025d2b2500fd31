// Stand-in for the Bukkit API (not on Maven Central): hands events to the @EventHandler methods
// whose parameter takes them.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method m : listener.getClass().getMethods()){
            if(m.isAnnotationPresent(EventHandler.class)){
                handlers.put(m, listener);
            }
        }
    }

    public void callEvent(Object event){
        for(Map.Entry<Method, Listener> handler : handlers.entrySet()){
            if(handler.getKey().getParameterTypes()[0].isInstance(event)){
                try{
                    // A failing handler throws here; Bukkit logs it and calls the rest.
                    handler.getKey().invoke(handler.getValue(), event);
                }catch(ReflectiveOperationException e){
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
