// Stand-in for the com.jaydenxiao.common library interface BaseModel: marker of the MVP models.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
